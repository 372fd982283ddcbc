/*
 * Screen where a sent verification code is entered, either to log in by phone or to bind a phone
 * after a third-party sign-in, as chosen by codeLoginjmpType. Its routed extras supply the phone,
 * the seconds still to wait and the third-party profile. initData starts the resend countdown at
 * once, and the presenter's callbacks restart or stop it, or clear the code field after a failure.
 */
package com.obvodor.app.login.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.AESUtils;
import com.obvodor.app.app.utils.StatusBarUtils;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.login.di.component.DaggerCodeLoginComponent;
import com.obvodor.app.login.mvp.contract.CodeLoginContract;
import com.obvodor.app.login.mvp.presenter.CodeLoginPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 验证码登录：codeLoginjmpType 1 手机号验证码登录，2 三方登录后绑定手机号
 */
public class CodeLoginActivity extends USBaseActivity<CodeLoginPresenter> implements CodeLoginContract.View, View.OnClickListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvCountDown)
    TextView tvCountDown;
    @BindView(R.id.tvLogin)
    TextView tvLogin;

    /**
     * Filled from the route's extras by field name; LoginActivity sends codeLoginjmpType 1, phone
     * and secondDifferent, and any extra not sent keeps 0 or null.
     */
    @Autowired
    int codeLoginjmpType;
    @Autowired
    String phone;
    @Autowired
    int secondDifferent;
    @Autowired
    String open_id;
    @Autowired
    String open_token;
    @Autowired
    int platform;
    @Autowired
    String nickname;
    @Autowired
    String avatar_uri;
    @Autowired
    String birthday;
    @Autowired
    int sex;
    @Autowired
    String union_id;

    /**
     * Used when the passed wait time is 0 or negative.
     */
    private static final int COUNT_DOWN_SECONDS = 60;
    /**
     * Current countdown subscription, kept so that a restart can dispose the old one.
     */
    private Disposable countDown;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCodeLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.login_activity_code_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarLightMode(this, true);
        tvPhone.setText(phone);
        ivBack.setOnClickListener(this);
        tvCountDown.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        // A secondDifferent of 0 starts the full 60 seconds; 45 starts the count at 45.
        startCountDown(secondDifferent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                killMyself();
                break;
            case R.id.tvCountDown:
                if (mPresenter != null) {
                    // The phone is encrypted before sending; any jump type other than 2 asks for
                    // code type 1.
                    mPresenter.sendVerifiCode(AESUtils.aesEncryptStr(phone, "REPLACE_AES_KEY_"), codeLoginjmpType == 2 ? 2 : 1);
                }
                break;
            case R.id.tvLogin:
                login();
                break;
            default:
                break;
        }
    }

    private void login() {
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToasCustUtils.showText("请输入验证码", 3);
            return;
        }
        // Without a presenter the tap does nothing and shows no message.
        if (mPresenter == null) return;
        if (codeLoginjmpType == 2) {
            // The presenter hands its arguments on to UserManager.loginThirdBindPhone in this
            // order: phone, open_token, verify_code, open_id, platform, nickname, avatar_uri,
            // birthday, sex, union_id.
            mPresenter.loginThirdBindPhone(phone, open_token, code, open_id, platform, nickname, avatar_uri, birthday, sex, union_id);
        } else {
            mPresenter.getLoginSms(phone, code);
        }
    }

    /**
     * 重新获取验证码倒计时，0 表示按默认时长
     */
    private void startCountDown(int seconds) {
        int count = seconds > 0 ? seconds : COUNT_DOWN_SECONDS;
        // Disposing the running countdown first keeps two timers from writing to the same label.
        if (countDown != null && !countDown.isDisposed()) {
            countDown.dispose();
        }
        // The label stays disabled while counting, so taps cannot request another code;
        // stopCountDown enables it again.
        tvCountDown.setEnabled(false);
        // intervalRange emits 0 to count-1, the first at once and then one per second; the label
        // shows count minus the tick, so a count of 60 reads 60s down to 1s. Completion calls
        // stopCountDown, and the DESTROY binding ends the timer together with the activity.
        countDown = Flowable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> tvCountDown.setText(String.format("%ds后重新获取", count - aLong)))
                .doOnComplete(this::stopCountDown)
                .compose(RxLifecycleUtils.bindUntilEvent((IView) this, ActivityEvent.DESTROY))
                .subscribe();
    }

    private void stopCountDown() {
        tvCountDown.setEnabled(true);
        tvCountDown.setText("重新获取");
    }

    @Override
    public void sendVerifiCodeSuc(int type) {
        // The argument is the seconds left, with 0 meaning the default length.
        startCountDown(type);
    }

    @Override
    public void sendVerifiCodeFailure() {
        // A failed send re-enables the label so the user can retry at once.
        stopCountDown();
    }

    @Override
    public void getCodeRepeat(int seconds) {
        startCountDown(seconds);
    }

    @Override
    public void thirdBindPhoneFailure() {
        // Clears the entered code so a new one can be typed after a failed attempt.
        etCode.setText("");
    }

    @Override
    public void codeLoginFailure() {
        etCode.setText("");
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
