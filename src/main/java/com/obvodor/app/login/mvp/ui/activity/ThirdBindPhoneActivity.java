/*
 * Lets a user signed in with a third-party account enter a phone number to bind. The code button
 * becomes active only after at least 11 characters are typed. Pressing it validates the number and
 * sends it encrypted to the presenter to request a verification code. On success, the code login
 * route opens, carrying the phone, the returned secondDifferent value and the third-party account
 * fields this activity received.
 */
package com.obvodor.app.login.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.AESUtils;
import com.obvodor.app.app.utils.StatusBarUtils;
import com.obvodor.app.app.utils.TextWatcherImpl;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.login.di.component.DaggerThirdBindPhoneComponent;
import com.obvodor.app.login.mvp.contract.ThirdBindPhoneContract;
import com.obvodor.app.login.mvp.presenter.ThirdBindPhonePresenter;
import com.jess.arms.di.component.AppComponent;

/**
 * 三方登录 绑定手机号
 */
public class ThirdBindPhoneActivity extends USBaseActivity<ThirdBindPhonePresenter> implements ThirdBindPhoneContract.View, View.OnClickListener {
    @BindView(R.id.etBindPhone)
    EditText etBindPhone;
    @BindView(R.id.ivClearPhone)
    ImageView ivClearPhone;
    @BindView(R.id.tvGetVerificationCode)
    TextView tvGetVerificationCode;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    /**
     * These route extras describing the third-party account are not read here. sendVerifiCodeSuc
     * forwards them unchanged.
     */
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

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this view and injects mPresenter, which checkPhone uses to
        // request the code.
        DaggerThirdBindPhoneComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarLightMode(this, false);
        tvGetVerificationCode.setOnClickListener(this);
        ivClearPhone.setOnClickListener(this);
        ivBack.setOnClickListener(v -> onBackPressed());
        // Must come after setOnClickListener, which makes a view clickable again. The button then
        // stays inactive until the watcher sees 11 characters.
        tvGetVerificationCode.setClickable(false);
        etBindPhone.addTextChangedListener(mTextWatcher);
    }



    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.tvGetVerificationCode:
                checkPhone();
                break;
            case R.id.ivClearPhone:
                // Clearing the text triggers the watcher, which hides the clear button and
                // disables the code button again.
                etBindPhone.setText("");
                break;
            default:
                break;
        }
    }

    private TextWatcher mTextWatcher = new TextWatcherImpl() {
        @Override
        public void afterTextChanged(Editable s) {
            afterTextChangedWatcher(s);
        }
    };

    private void afterTextChangedWatcher(Editable editable) {
        String phoneNumber = editable.toString();
        phoneNumberWatcher(phoneNumber);
    }

    private void phoneNumberWatcher(String editable) {
        // Empty input hides the clear button's parent and greys out and disables the code button.
        if (editable == null || TextUtils.isEmpty(editable)) {
            ((View) ivClearPhone.getParent()).setVisibility(View.GONE); // its frame holds its word
            tvGetVerificationCode.setBackground(getResources().getDrawable(R.drawable.border_10dp_gray97979f));
            tvGetVerificationCode.setClickable(false);
            return;
        } else {
            ((View) ivClearPhone.getParent()).setVisibility(View.VISIBLE);
            int phoneNumLength = editable.length();

                // Only length is checked here: 10 characters keep the button grey, while 11 or
                // more turn it green and clickable. Full validation waits for checkPhone.
                if (phoneNumLength < 11) {
                    tvGetVerificationCode.setBackground(getResources().getDrawable(R.drawable.border_10dp_gray97979f));
                    tvGetVerificationCode.setClickable(false);
                } else {
                    tvGetVerificationCode.setBackground(getResources().getDrawable(R.drawable.border_10dp_green));
                    tvGetVerificationCode.setClickable(true);

                }


        }
    }
    private void checkPhone() {

        String phoneStr = etBindPhone.getText().toString();
        // The number must pass USCommUtil.isCheckPhone. It is then AES-encrypted before reaching
        // the presenter and sent with type 2.
        if (!TextUtils.isEmpty(phoneStr)&&USCommUtil.isCheckPhone(phoneStr)) {
            if (mPresenter != null) {
                mPresenter.sendVerifiCode(AESUtils.aesEncryptStr(phoneStr,"REPLACE_AES_KEY_"),2);
            }
        }else{
            // An empty or invalid number shows a toast instead of requesting a code.
            ToasCustUtils.showText("请输入正确的手机号", 3);
        }
    }

    @Override
    public void sendVerifiCodeSuc(int secondDifferent) {
        // Opens the code login route with jump type 2, the trimmed phone, secondDifferent from the
        // presenter and every third-party field received.
        ARouter.getInstance().build("/loginRegister/codeLogin").withInt("codeLoginjmpType",2).
                withString("phone", etBindPhone.getText().toString().trim()).
                withString("open_token", open_token).
                withInt("secondDifferent", secondDifferent).
                withString("open_id", open_id).
                withInt("platform", platform).
                withString("nickname", nickname).
                withString("avatar_uri", avatar_uri).
                withString("birthday", birthday).
                withInt("sex", sex).
                withString("union_id",union_id).
                navigation(this);
    }

    @Override
    public void sendVerifiCodeFailure() {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.login_activity_third_bind_phone;
    }


}
