/*
 * Collects a wanted-rental post (optional text, a required place, whole or shared renting and a
 * room count) and hands it to NeighborPresenter.houseGet together with the inherited payment and
 * red packet fields. submit validates the place, then either publishes directly or, when a red
 * packet amount is above zero, opens the pay page. paySubmit stores the payment choices from the
 * "extra_neighbor_pay" event and publishes, and the WeChat success event closes the screen.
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
import com.obvodor.app.neighbor.di.component.DaggerNeighborComponent;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPayEvent;
import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 房屋求租: the wanted place, whole (1) or shared (2) renting and the number of rooms.
 */
@Route(path = "/neighbor/houseget")
public class NeighborHouseGetActivity extends NeighborAddPostBaseActivity<NeighborPresenter> implements USBaseIView {
    private EditText etContent, etAddress, etRoomCount;
    private RadioGroup rgMode;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.neighbor_activity_house_get;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("房屋求租");
        etContent = findViewById(R.id.etContent);
        etAddress = findViewById(R.id.etAddress);
        etRoomCount = findViewById(R.id.etRoomCount);
        rgMode = findViewById(R.id.rgMode);
        TextView tvRight = findViewById(R.id.tvRight);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发布");
        tvRight.setOnClickListener(v -> submit());
    }

    private boolean check() {
        // Only the place is required; the description and the room count may stay empty.
        if (etAddress.getText().toString().trim().isEmpty()) {
            ToasCustUtils.showText("请输入期望位置", 3);
            return false;
        }
        return true;
    }

    private void publish() {
        // Any state but rbShared, including nothing checked, is sent as whole renting (1).
        int mode = rgMode.getCheckedRadioButtonId() == R.id.rbShared ? 2 : 1;
        // A blank room field is sent as 1; otherwise the trimmed text is parsed, so "3" goes out
        // as 3.
        String rooms = etRoomCount.getText().toString().trim();
        mPresenter.houseGet(etContent.getText().toString(), etAddress.getText().toString(), mode,
                rooms.isEmpty() ? 1 : Integer.parseInt(rooms), totalPay, balancePay, wxPay, payPassword, amount, totalNum, description);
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
        // amount is compared as a double, so any positive packet, such as 0.01, goes through the
        // pay page, and publish then runs only from paySubmit.
        if (amount.doubleValue() > 0) {
            ARouter.getInstance().build("/neighbor/pay").withString("money", amount.toString()).navigation();
            return;
        }
        publish();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_pay")
    private void paySubmit(NeighborPayEvent event) {
        // The payment choices are stored in the inherited fields before publish reads them, so
        // these assignments must come before the call.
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

