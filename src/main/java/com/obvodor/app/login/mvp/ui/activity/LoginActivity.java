/*
 * Login screen: it checks a phone number and asks the presenter to send a code, then routes to the
 * code screen; or it runs WeChat or Alipay authorisation and logs in with the result. The
 * third-party identity is kept in fields between the authorisation callback and the later login
 * outcome, because an unbound account is routed to the binding screen with those same values. The
 * clear icon and the button colour follow the phone field through a text watcher.
 */
package com.obvodor.app.login.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.AESUtils;
import com.obvodor.app.app.utils.StatusBarUtils;
import com.obvodor.app.app.utils.TextWatcherImpl;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.login.di.component.DaggerLoginComponent;
import com.obvodor.app.login.mvp.contract.LoginContract;
import com.obvodor.app.login.mvp.model.entity.AliPaySignEntity;
import com.obvodor.app.login.mvp.model.entity.AuthResult;
import com.obvodor.app.login.mvp.presenter.LoginPresenter;
import com.obvodor.app.webviewmanager.mvp.ui.WebManager;
import com.jess.arms.di.component.AppComponent;

/**
 * 登录：输入手机号获取验证码（验证码页完成登录），或微信、支付宝授权登录
 */
public class LoginActivity extends USBaseActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.ivClearPhone)
    ImageView ivClearPhone;
    @BindView(R.id.tvGetVerificationCode)
    TextView tvGetVerificationCode;
    @BindView(R.id.tvLoginAgreement)
    TextView tvLoginAgreement;
    @BindView(R.id.ivLoginAlipay)
    ImageView ivLoginAlipay;
    @BindView(R.id.ivLoginNewWeixin)
    ImageView ivLoginNewWeixin;
    @BindView(R.id.rlThirdSocial)
    LinearLayout rlThirdSocial;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    /**
     * 第三方账号信息，未绑定手机号时带到绑定页
     */
    private String openId;
    private String openToken;
    /**
     * Set by the completion callbacks: 1 after WeChat, 3 after Alipay.
     */
    private int platform;
    private String nickname;
    private String avatarUri;
    /**
     * 1 for "m", 2 for "f", and 0 otherwise or after Alipay.
     */
    private int sex;
    private String unionId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.login_activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarLightMode(this, true);
        ivBack.setOnClickListener(this);
        ivClearPhone.setOnClickListener(this);
        tvGetVerificationCode.setOnClickListener(this);
        tvLoginAgreement.setOnClickListener(this);
        ivLoginAlipay.setOnClickListener(this);
        ivLoginNewWeixin.setOnClickListener(this);
        etPhone.addTextChangedListener(mTextWatcher);
        // Applies the watcher's rules once to the starting text, since the listener fires only on
        // later changes.
        phoneNumberWatcher(etPhone.getText().toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                killMyself();
                break;
            case R.id.ivClearPhone:
                etPhone.setText("");
                break;
            case R.id.tvGetVerificationCode:
                checkPhone();
                break;
            case R.id.tvLoginAgreement:
                WebManager.INSTANCE.toWebViewNoShare(Api.AGREEMENT_URL, "服务条款");
                break;
            case R.id.ivLoginNewWeixin:
                if (mPresenter != null) {
                    mPresenter.platAuthorize(Wechat.NAME);
                }
                break;
            case R.id.ivLoginAlipay:
                if (mPresenter != null) {
                    // The current time in milliseconds, as a string, is Base64-encoded without
                    // line breaks and goes to alipaySign; the resulting sign comes back in
                    // alipaySignSuccess.
                    String targetId = String.valueOf(System.currentTimeMillis());
                    mPresenter.alipaySign(Base64.encodeToString(targetId.getBytes(), Base64.NO_WRAP));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created with the activity, so it already exists when initData registers it.
     */
    private TextWatcher mTextWatcher = new TextWatcherImpl() {
        @Override
        public void afterTextChanged(Editable s) {
            phoneNumberWatcher(s.toString());
        }
    };

    private void phoneNumberWatcher(String phone) {
        ((View) ivClearPhone.getParent()).setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE); // its frame holds its word
        // Only length is checked here: 11 or more characters turn the button green, so "1381234"
        // (7 characters) stays gray. The real check waits for checkPhone.
        tvGetVerificationCode.setBackground(getResources().getDrawable(phone.length() < 11 ? R.drawable.border_10dp_gray97979f : R.drawable.border_10dp_green));
    }

    private void checkPhone() {
        String phoneStr = etPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneStr) && USCommUtil.isCheckPhone(phoneStr)) {
            if (mPresenter != null) {
                // The number is encrypted before sending, and 1 is the same code type the code
                // screen uses for a phone login.
                mPresenter.sendVerifiCode(AESUtils.aesEncryptStr(phoneStr, "REPLACE_AES_KEY_"), 1);
            }
        } else {
            ToasCustUtils.showText("请输入正确的手机号", 3);
        }
    }

    @Override
    public void sendVerifiCodeSuc(int secondDifferent) {
        // The phone is read again from the field in plain text and passed with the wait seconds;
        // jump type 1 selects the phone-login path on the code screen.
        ARouter.getInstance().build("/loginRegister/codeLogin")
                .withInt("codeLoginjmpType", 1)
                .withString("phone", etPhone.getText().toString().trim())
                .withInt("secondDifferent", secondDifferent)
                .navigation(this);
    }

    @Override
    public void sendVerifiCodeFailure() {

    }

    @Override
    public void thirdLoginSuccess() {
        killMyself();
    }

    @Override
    public void thirdLoginUnbind() {
        // Hands the saved third-party profile to the binding screen; the fields must first have
        // been filled by a completion callback.
        ARouter.getInstance().build("/loginRegister/thirdBinding")
                .withString("open_id", openId)
                .withString("open_token", openToken)
                .withInt("platform", platform)
                .withString("nickname", nickname)
                .withString("avatar_uri", avatarUri)
                .withInt("sex", sex)
                .withString("union_id", unionId)
                .navigation(this);
    }

    /**
     * 微信授权完成，用授权信息登录
     */
    @Override
    public void thirdLoginComplete(Platform platform) {
        // The Platform parameter hides the int field of the same name, hence this.platform below.
        openId = platform.getDb().getUserId();
        openToken = platform.getDb().getToken();
        this.platform = 1;
        nickname = platform.getDb().getUserName();
        avatarUri = platform.getDb().getUserIcon();
        // An unknown or null gender maps to 0, since calling equals on a literal never throws.
        sex = "m".equals(platform.getDb().getUserGender()) ? 1 : "f".equals(platform.getDb().getUserGender()) ? 2 : 0;
        unionId = platform.getDb().get("unionid");
        // All fields are stored before the login call, so thirdLoginUnbind can forward them if the
        // account has no phone.
        if (mPresenter != null) {
            mPresenter.getThirdLoign(openId, openToken, this.platform);
        }
    }

    /**
     * 支付宝授权完成，用授权码登录
     */
    @Override
    public void aliPayLoginComplete(AuthResult authResult) {
        openId = authResult.getUserId();
        openToken = authResult.getAuthCode();
        platform = 3;
        // Alipay supplies no profile here, so empty strings and 0 replace whatever an earlier
        // WeChat attempt left.
        nickname = "";
        avatarUri = "";
        sex = 0;
        unionId = "";
        if (mPresenter != null) {
            mPresenter.getThirdLoign(openId, openToken, platform);
        }
    }

    @Override
    public void alipaySignSuccess(AliPaySignEntity aliPaySignEntity) {
        // A null sign entity ends the Alipay flow silently.
        if (mPresenter != null && aliPaySignEntity != null) {
            mPresenter.platAuthorizeAliPay(aliPaySignEntity.getSign());
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
