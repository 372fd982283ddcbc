/*
 * Shows whether an order was paid and offers the next step. initData reads type and orderNo from
 * the intent and asks mPresenter.payResult for the order's status, and payResultCallback shows a
 * failure state unless the status is 2, calling initSuccess otherwise. The error layout's retry
 * and the failure state's refresh link repeat the same query. On success, type 1 links to the
 * order detail and any other type links to the post's web view, both with the id from the result.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.neighbor.di.component.DaggerNeighborComponent;
import com.obvodor.app.neighbor.mvp.model.entity.PayResultEntity;
import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;
import com.jess.arms.di.component.AppComponent;

/**
 * 购买/红包支付结果
 */
@Route(path = "/neighbor/payresult")
public class NeighborPayResultActivity extends USBaseActivity<NeighborPresenter> implements USBaseIView {

    ImageView ivIcon;
    TextView tvTips;
    TextView tvJump;
    Button btnSubmit;
    MultipleStatusView multipleStatusView;

    /**
     * Taken from the pay screen's intent; if the extra is missing it is null and the query is sent
     * with null.
     */
    String orderNo;//订单号
    /**
     * 1 for a purchase, anything else (default 0) for a red packet; only initSuccess reads it.
     */
    int type;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.neighbor_activity_pay_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        orderNo = getIntent().getStringExtra("orderNo");
        mPresenter.payResult(orderNo, callback);
        setTitle("支付结果");
        setMultipleStatusView();
    }

    private void setMultipleStatusView() {
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.payResult(orderNo, callback);
            }
        });
    }

    @Override
    public void showContentLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showContentLayout();
        }
    }

    @Override
    public void showErrorLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showErrorLayout();
        }
    }

    /**
     * A null entity counts as a failure, as does any status other than 2. In the failure state the
     * link queries again and the button only closes this screen.
     */
    NeighborPresenter.Callback callback = new NeighborPresenter.Callback() {
        @Override
        public void payResultCallback(PayResultEntity entity) {
            if (entity == null || entity.getStatus() != 2) {
                ivIcon.setImageResource(R.mipmap.neighbor_icon_pay_fail);
                tvTips.setText("支付失败");
                tvJump.setText("刷新支付结果");
                btnSubmit.setText("重新支付");

                // Each failed response sets these listeners again, replacing the earlier ones, so
                // repeated refreshes do not stack handlers.
                tvJump.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.payResult(orderNo, callback);
                    }
                });
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            } else {//状态为已支付
                initSuccess(entity.getId());
            }
        }
    };

    /**
     * Injects mPresenter, which initData needs for the status query.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNeighborComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * 支付成功
     */
    void initSuccess(String id) {
        // Tells subscribers to refresh the detail before the success layout is shown; id comes
        // from the result entity and is captured by the link listeners below.
        org.simple.eventbus.EventBus.getDefault().post("", "extra_neighbor_pay_refresh_detail");
        showContentLayout();
        ivIcon.setImageResource(R.mipmap.neighbor_icon_pay_success);
        tvTips.setText("支付成功");
        if (type == 1) {
            tvJump.setText("查看订单");
            tvJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/neighbor/orderdetail").withString("id", id).navigation();
                    finish();
                }
            });
        } else {
            tvJump.setText("查看帖子详情");
            tvJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/neighbor/webview").withString("id", id).navigation();
                    finish();
                }
            });
        }
        btnSubmit.setText("返回帖子列表");
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a jump-to-list event for other screens and closes; both success links also
                // finish this screen after navigating.
                org.simple.eventbus.EventBus.getDefault().post("", "extra_neighbor_pay_jump_list");
                finish();
            }
        });

    }
}
