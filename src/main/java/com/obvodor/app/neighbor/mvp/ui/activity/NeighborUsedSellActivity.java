/*
 * Creates or changes a second-hand sale post. initData wires the form and gives whenEdited a
 * callback that stores the user's existing post in entity and fills the form from it. publish then
 * calls usedSellUpdate with that post's id and no payment data, or usedSell with the inherited
 * payment, red packet and picture state for a new post. submit validates, sends a positive red
 * packet through the pay page first, and paySubmit resumes publishing with the payment choices.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.di.component.DaggerNeighborComponent;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPayEvent;
import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.math.BigDecimal;

/**
 * 二手出售: what is sold, the original and the asking price, a phone and how it is handed over
 * (1 pick-up, 2 delivery).
 */
@Route(path = "/neighbor/usedsell")
public class NeighborUsedSellActivity extends NeighborAddPostBaseActivity<NeighborPresenter> implements USBaseIView {
    private EditText etContent, etPhone, etOldPrice, etPrice;
    private RadioGroup rgDelivery;
    /** The user's own post being changed (修改), or null for a new one. */
    private PostListEntity.RecordsBean entity;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.neighbor_activity_used_sell;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("二手出售");
        etContent = findViewById(R.id.etContent);
        etPhone = findViewById(R.id.etPhone);
        etOldPrice = findViewById(R.id.etOldPrice);
        etPrice = findViewById(R.id.etPrice);
        rgDelivery = findViewById(R.id.rgDelivery);
        TextView tvRight = findViewById(R.id.tvRight);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发布");
        tvRight.setOnClickListener(v -> submit());
        // The assignment inside the call sets entity before fill runs, so once a post arrives
        // publish switches to the update path.
        whenEdited(mPresenter, post -> fill(entity = post));
    }

    /** The post's words, phone, prices, how it is handed over and pictures in the form. */
    private void fill(PostListEntity.RecordsBean post) {
        etContent.setText(post.getContent());
        etPhone.setText(post.getContactPhone());
        // The original price comes from the nested detail object and is shown empty when that
        // object is missing.
        etOldPrice.setText(post.getDetailVo() == null ? "" : post.getDetailVo().getBuyPrice());
        // Trailing zeros are dropped and plain notation is kept, so a price of 12.50 shows as
        // "12.5" and 100.00 as "100" instead of "1E+2".
        etPrice.setText(post.getSellPrice() == null ? "" : post.getSellPrice().stripTrailingZeros().toPlainString());
        // Any delivery method other than 2 selects pick-up.
        rgDelivery.check(post.getDeliveryMethod() == 2 ? R.id.rbDelivery : R.id.rbPickup);
        showPictures(post.getImgUrl());
    }

    private boolean check() {
        if (etContent.getText().toString().trim().isEmpty()) {
            ToasCustUtils.showText("请输入物品描述", 3);
            return false;
        }
        // The asking price is required but the original price is not; a blank original price goes
        // out as zero through money.
        if (etPrice.getText().toString().trim().isEmpty()) {
            ToasCustUtils.showText("请输入价格", 3);
            return false;
        }
        return true;
    }

    private static BigDecimal money(EditText et) {
        String s = et.getText().toString().trim();
        // The trimmed text is parsed as a decimal, so " 8.5 " gives 8.5, and a blank field gives
        // zero.
        return s.isEmpty() ? new BigDecimal(0) : new BigDecimal(s);
    }

    private void publish() {
        // Nothing checked and pick-up checked both give 1.
        int deliveryMethod = rgDelivery.getCheckedRadioButtonId() == R.id.rbDelivery ? 2 : 1;
        // Editing sends only the form content and the post id; the payment fields stay out of the
        // update.
        if (entity != null) {
            mPresenter.usedSellUpdate(entity.getId(), picAdapter.getData(), etContent.getText().toString(), etPhone.getText().toString(),
                    money(etOldPrice), money(etPrice), deliveryMethod);
            return;
        }
        mPresenter.usedSell(picAdapter.getData(), etContent.getText().toString(), etPhone.getText().toString(),
                money(etOldPrice), money(etPrice), deliveryMethod, totalPay, balancePay, wxPay, payPassword, amount, totalNum, description);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNeighborComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * With a red packet to pay for, submitting opens the pay page first; publishing then resumes
     * in paySubmit with the payment choices.
     */
    private void submit() {
        if (!check()) {
            return;
        }
        // Any positive amount, such as 0.01, makes publishing wait for the event from the pay
        // page.
        if (amount.doubleValue() > 0) {
            ARouter.getInstance().build("/neighbor/pay").withString("money", amount.toString()).navigation();
            return;
        }
        publish();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_pay")
    private void paySubmit(NeighborPayEvent event) {
        wxPay = event.getWxPay();
        balancePay = event.getBalancePay();
        payPassword = event.getPassword();
        totalPay = event.getTotalPay();
        publish();
    }

    /**
     * Fired after a successful WeChat payment; the post counts as published.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_wxpay_success")
    private void wxPaySuccess(String string) {
        ToasCustUtils.showText("发布成功", 1);
        finish();
    }
}

