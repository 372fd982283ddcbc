/*
 * Confirms identity by SMS before a pay password reset: the stored login phone is shown, the
 * get-code button asks the presenter to send an SMS and starts a 60-second countdown on that
 * button, and the confirm button sends the phone and a 4-character code for checking. When the
 * presenter reports success through passwordCheckCodeSuc, the activity routes to the
 * set-pay-password screen in reset mode with the returned temporary sign and finishes itself.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.mine.di.component.DaggerPayPasswordPhoneComponent;
import com.obvodor.app.mine.mvp.contract.PayPasswordPhoneContract;
import com.obvodor.app.mine.mvp.model.entity.CheckCodeEntity;
import com.obvodor.app.mine.mvp.presenter.PayPasswordPhonePresenter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/mine/paypasswordphone")
public class PayPasswordPhoneActivity extends USBaseActivity<PayPasswordPhonePresenter> implements PayPasswordPhoneContract.View {

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnGetCode)
    Button btnGetCode;
    @BindView(R.id.btSure)
    QMUIRoundButton btSure;

    String phone;

    /**
     * Length of the resend countdown in seconds; also the number of ticks emitted.
     */
    private int count = 60;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_pay_password_phone;
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPayPasswordPhoneComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("身份验证");
        phone = LoginInfoManager.INSTANCE.getUserName();
        // With no stored phone the field keeps its layout text and stays enabled.
        if (!StringUtils.isEmpty(phone)) {
            tvPhone.setText(phone);
            tvPhone.setEnabled(false);
        }
        SkinUtils.setTextAndBorderAndWhiteBackColorSkin(btSure, R.attr.ctzh__skin_main_color);
    }


    @OnClick({R.id.btnGetCode, R.id.btSure})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnGetCode:
                if (mPresenter != null) {
                    mPresenter.passwordSendSms();
                }
                // The countdown starts whether or not a presenter exists and before any reply to
                // the SMS request.
                countDown();
                break;
            case R.id.btSure:

                String code = etCode.getText().toString();
                // Only an exactly 4-character code is sent; any other length, including empty,
                // shows a toast and stops.
                if (code.length() != 4) {
                    ToasCustUtils.showText("请输入验证码", 3);
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.passwordCheckCode(tvPhone.getText().toString().trim(), code);
                }
                break;
        }
    }


    private void countDown() {
        // intervalRange(0, 60, 0, 1s) emits 0 through 59 one second apart starting at once, so the
        // label reads 59s on the first tick and 0s on the last; on completion the button is
        // enabled again. Binding to DESTROY ends the stream when the activity is destroyed, so no
        // tick touches the button afterwards.
        Flowable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    btnGetCode.setEnabled(false);
                    btnGetCode.setTextColor(getResources().getColor(R.color.app_gray99));
                    btnGetCode.setText(String.format("重新发送(%ds)", count - 1 - aLong));
                })
                .doOnComplete(() -> {
                    count = 60;
                    btnGetCode.setEnabled(true);
                    btnGetCode.setTextColor(SkinUtils.getSkinColor(btnGetCode, R.attr.ctzh__skin_main_color));
                    btnGetCode.setText("获取验证码");

                })
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe();

    }

    @Override
    public void passwordCheckCodeSuc(CheckCodeEntity entity) {
        // A null entity sends an empty tempSign; the activity then finishes, so back does not
        // return to this step.
        ARouter.getInstance().build("/mine/setpaypassword")
                .withBoolean("isReset", true)
                .withString("tempSign", entity == null ? "" : entity.getTempSign())
                .navigation();
        killMyself();
    }

}
