/*
 * Lets the user reset the pay password by first entering the current one: when the code entry
 * field reports a finished entry, the password is kept and sent to the presenter for checking. A
 * successful check routes to the set-pay-password screen in reset mode with that password, a
 * failed one clears the field for another try, and a link switches to SMS verification instead.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.widget.CEditText;
import com.obvodor.app.mine.di.component.DaggerReSetPayPasswordComponent;
import com.obvodor.app.mine.mvp.contract.ReSetPayPasswordContract;
import com.obvodor.app.mine.mvp.model.entity.CheckCodeEntity;
import com.obvodor.app.mine.mvp.presenter.ReSetPayPasswordPresenter;
import com.jess.arms.di.component.AppComponent;

@Route(path = "/mine/resetpaypassword")
public class ReSetPayPasswordActivity extends USBaseActivity<ReSetPayPasswordPresenter> implements ReSetPayPasswordContract.View {
    @BindView(R.id.ctPassword)
    CEditText ctPassword;

    /**
     * Holds the last entered password so checkPayPasswordSuc can pass it on.
     */
    private String originalPassword;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_re_set_pay_password;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerReSetPayPasswordComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ctPassword.requestFocus();
        // Focus plus the always-visible soft input mode opens the keyboard on arrival.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setTitle("重置支付密码");
        ctPassword.setOnFinishListener(new CEditText.OnFinishListener() {
            @Override
            public void onFinish(String password) {
                originalPassword = password;
                if (mPresenter != null) {
                    mPresenter.checkPayPassword(password);
                }
            }
        });

    }

    @OnClick({R.id.tvPhoneCheck})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tvPhoneCheck:
                ARouter.getInstance().build("/mine/paypasswordphone").navigation();
                // This screen finishes after routing, so back from the phone check does not return
                // here.
                killMyself();
                break;
        }
    }

    @Override
    public void checkPayPasswordSuc(CheckCodeEntity entity) {
        ARouter.getInstance().build("/mine/setpaypassword")
                .withBoolean("isReset", true)
                .withString("originalPassword",originalPassword)
                .navigation();
        killMyself();

    }

    @Override
    public void checkPayPasswordFail() {
        // Wipes the entry and refocuses so the next finished input triggers a new check.
        ctPassword.clearText();
        ctPassword.requestFocus();
    }
}
