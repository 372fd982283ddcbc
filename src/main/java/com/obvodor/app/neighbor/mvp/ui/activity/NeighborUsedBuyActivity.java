/*
 * Publishes a second-hand wanted post, holding a description with a 400-character counter and
 * media from the picker inherited through NeighborAddPostBaseActivity. Tapping the right title-bar
 * button requires a description first. If the amount is positive, the user is sent to the pay
 * route, and the post is submitted only when an extra_neighbor_pay event returns the payment
 * choice; otherwise the post is submitted at once. An extra_neighbor_wxpay_success event closes
 * the page with a success toast.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.obvodor.app.R;
import com.obvodor.app.R2;
import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.neighbor.di.component.DaggerNeighborComponent;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPayEvent;
import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 *  二手求购发布管理页
 *
 */
public class NeighborUsedBuyActivity extends NeighborAddPostBaseActivity<NeighborPresenter> implements USBaseIView {

    @BindView(R2.id.tvRight)
    TextView tvRight;
    @BindView(R2.id.etContent)
    EditText etContent;
    @BindView(R2.id.tvLength)
    TextView tvLength;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNeighborComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.neighbor_activity_used_buy; //如果你不需要框架帮你设置 content view ,请 return 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("二手求购");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发布");
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter as the talent page: "0/400" when empty, otherwise a coloured count
                // followed by "/400".
                if (s.length() == 0) {
                    tvLength.setText("0/400");
                } else {
                    tvLength.setText(new SpanUtils().append(s.length() + "").setForegroundColor(getResources().getColor(R.color.app_primay_5dd5c8)).append("/400").create());
                }
                updateSubmit();
            }
        });
    }

    @Override
    public void notifyPicList() {
        updateSubmit();
    }

    void updateSubmit() {

    }

    @OnClick({R.id.tvRight})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tvRight) {
            // Only an exactly empty string is rejected, so a description made only of spaces
            // passes.
            if (etContent.getText().toString().equals("")) {
                ToasCustUtils.showText("请输入求购物品名称", 3);
                return;
            }
            // A positive amount leaves submission to paySubmit, which runs after payment details
            // are chosen on the pay route; the amount is passed there as a string.
            if (amount.doubleValue() > 0) {
                ARouter.getInstance().build("/neighbor/pay").withString("money",amount.toString()).navigation();
                return;
            }
            // With no amount due, the payment fields are passed exactly as they currently stand in
            // the base class.
            mPresenter.usedBuy(picAdapter.getData(), etContent.getText().toString(), totalPay,balancePay,wxPay,payPassword,amount,totalNum,description);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_pay")
    private void paySubmit(NeighborPayEvent event) {
        wxPay = event.getWxPay();
        balancePay = event.getBalancePay();
        payPassword = event.getPassword();
        totalPay = event.getTotalPay();
        mPresenter.usedBuy(picAdapter.getData(), etContent.getText().toString(), totalPay,balancePay,wxPay,payPassword,amount,totalNum,description);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_wxpay_success")
    private void wxPaySuccess(String string) {
        ToasCustUtils.showText("发布成功", 1);
        finish();
    }

}
