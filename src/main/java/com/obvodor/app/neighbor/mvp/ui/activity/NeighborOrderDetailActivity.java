/*
 * Shows one order's detail: the item's picture, text and price, then the payment amounts, creation
 * time, order number, delivery method and nickname. initData reads the order "id" and a "type"
 * flag from the intent, then asks the presenter for the detail, passing the shared callback. The
 * retry button of the status view repeats the same request with the same id and callback. When the
 * presenter answers, the callback fills the views from the two parts of the entity, each only if
 * present. showContentLayout and showErrorLayout switch the status view between its states.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.obvodor.app.R;
import com.obvodor.app.R2;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.neighbor.di.component.DaggerNeighborComponent;
import com.obvodor.app.neighbor.mvp.model.entity.OrderDetailEntity;
import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;
import com.jess.arms.di.component.AppComponent;

/**
 * 订单详情
 */
public class NeighborOrderDetailActivity extends USBaseActivity<NeighborPresenter> implements USBaseIView {
    @BindView(R2.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R2.id.tvDeliveryMethod)
    TextView tvDeliveryMethod;
    @BindView(R2.id.tvNickname)
    TextView tvNickname;
    @BindView(R2.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    /**
     * Order id read from the intent; reused by the retry handler, so it must be set before any
     * retry can run.
     */
    String id;
    @BindView(R2.id.ivPic)
    ImageView ivPic;
    @BindView(R2.id.tvContent)
    TextView tvContent;
    @BindView(R2.id.tvMoney)
    TextView tvMoney;
    @BindView(R2.id.tvAmount)
    TextView tvAmount;
    @BindView(R2.id.rlBabyInfo)
    View rlBabyInfo;
    @BindView(R2.id.tvBalancePay)
    TextView tvBalancePay;
    @BindView(R2.id.tvWxPay)
    TextView tvWxPay;
    @BindView(R2.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R2.id.llNickname)
    View llNickname;


    /**
     * Builds the component with this activity as its view and injects it, which fills mPresenter;
     * initData dereferences mPresenter, so injection must have happened first.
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

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.neighbor_activity_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If the intent has no "id" extra this is null, and null is passed as is to the presenter.
        id = getIntent().getStringExtra("id");
        setTitle("订单详情");
        setMultipleStatusView();
        mPresenter.orderDetail(id, callback);

        // Defaults to 0 when absent; only 1 shows the nickname row, so 0 or any other value hides
        // it with GONE, which also removes its space.
        int type = getIntent().getIntExtra("type",0);
        llNickname.setVisibility(type == 1 ? View.VISIBLE:View.GONE);
    }

    private void setMultipleStatusView() {
        // Retry sends exactly the first request again: same id field and same callback instance.
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.orderDetail(id, callback);
            }
        });
    }

    /**
     * Field initializer, so the callback exists when initData and the retry handler pass it.
     */
    NeighborPresenter.Callback callback = new NeighborPresenter.Callback() {

        @Override
        public void orderDetailCallback(OrderDetailEntity entity) {
            // UsedPostDetailVo: 宝贝信息
            if (entity != null && entity.getUsedPostDetailVo() != null) {
                // Picture takes priority; a video is used only when the image URL is empty, and if
                // both are empty ivPic is left untouched.
                if (!StringUtils.isEmpty(entity.getUsedPostDetailVo().getImgUrl())) {
                    Glide.with(mContext)
                            .load(entity.getUsedPostDetailVo().getImgUrl())
                            .into(ivPic);
                } else if (!StringUtils.isEmpty(entity.getUsedPostDetailVo().getVideoUrl())) {
                    // Loads a frame of the video through the snapshot query appended to its URL,
                    // not the video itself.
                    Glide.with(mContext)
                            .load(entity.getUsedPostDetailVo().getVideoUrl() + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto")
                            .into(ivPic);
                }
                tvContent.setText(entity.getUsedPostDetailVo().getContent());
                // Two decimals, e.g. 12.5 shows as 12.50 here and as ¥12.50 in tvAmount.
                tvMoney.setText(String.format("%.2f", entity.getUsedPostDetailVo().getSellPrice()));
                tvAmount.setText("¥" + String.format("%.2f", entity.getUsedPostDetailVo().getSellPrice()));
                // The listener captures entity and opens the web view route with the item's id on
                // each click.
                rlBabyInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/neighbor/webview")
                                .withString("id", entity.getUsedPostDetailVo().getId())
                                .navigation();
                    }
                });
            }

            // UserOrderVo: 订单信息
            if (entity != null && entity.getUserOrderVo() != null) {
                tvBalancePay.setText("¥" + String.format("%.2f", entity.getUserOrderVo().getBalancePay()));
                tvWxPay.setText("¥" + String.format("%.2f", entity.getUserOrderVo().getWxPay()));
                // Every '-' in the creation time becomes '/', e.g. "a-b-c" becomes "a/b/c".
                tvCreateTime.setText(entity.getUserOrderVo().getCreateTime().replaceAll("-", "/"));
                tvOrderNo.setText(entity.getUserOrderVo().getOrderNo());
                String status = "";
                // Code 1 shows 自提 and code 2 shows 同城面交; any other value leaves status empty, so
                // the label is cleared.
                switch (entity.getUserOrderVo().getDeliveryMethod()) {
                    case 1:
                        status = "自提";
                        break;
                    case 2:
                        status = "同城面交";
                        break;
                }
                tvDeliveryMethod.setText(status);
                tvNickname.setText(entity.getUserOrderVo().getNickname());
            }
        }
    };


    @Override
    public void showContentLayout() {
        // multipleStatusView is null after the bindings are cleared, so a late call does nothing
        // instead of crashing.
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
}
