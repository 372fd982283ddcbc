/*
 * Collects a payment password in two steps: the first CEditText takes the entry, then a second one
 * asks for it again. When both entries match, the presenter either sets a new password or resets
 * one, depending on the "isReset" intent extra. A mismatch, or a failure reported by the
 * presenter, clears both boxes and returns to the first step. Reset mode also passes on the
 * original password and the temporary sign taken from the intent.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CEditText;
import com.obvodor.app.mine.di.component.DaggerSetPayPasswordComponent;
import com.obvodor.app.mine.mvp.contract.SetPayPasswordContract;
import com.obvodor.app.mine.mvp.presenter.SetPayPasswordPresenter;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;

public class SetPayPasswordActivity extends USBaseActivity<SetPayPasswordPresenter> implements SetPayPasswordContract.View {

    TextView tvPasswordTip;
    CEditText ctPasswordFrist;
    CEditText ctPasswordSecond;

    /**
     * Holds the first entry until the second one confirms it; it is cleared on mismatch or
     * failure.
     */
    private String firstPassword = "";//第一次输入密码
    /**
     * Read once from the intent. It picks the title, the tip text, the presenter call and the tip
     * shown after a mismatch.
     */
    private boolean isReset = false;

    private String originalPassword = "";// 原密码
    private String tempSign = "";// 临时签名

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSetPayPasswordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_set_pay_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Focuses the first box before forcing the keyboard up, so typing goes into it.
        ctPasswordFrist.requestFocus();
        //弹出软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        isReset = getIntent().getBooleanExtra("isReset", false);
        if (isReset) {
            setTitle("重置支付密码");
            tvPasswordTip.setText("请输入新密码");
            // getStringExtra returns null when the extra is absent, which replaces the empty
            // defaults.
            originalPassword = getIntent().getStringExtra("originalPassword");
            tempSign = getIntent().getStringExtra("tempSign");
        } else {
            setTitle("设置支付密码");
            tvPasswordTip.setText("请设置支付密码");
        }
        // When the first box is complete, stores its text and swaps to the second box, moving
        // focus there.
        ctPasswordFrist.setOnFinishListener(new CEditText.OnFinishListener() {
            @Override
            public void onFinish(String text) {
                firstPassword = text;
                tvPasswordTip.setText("请再次输入支付密码");
                ctPasswordFrist.setVisibility(View.GONE);
                ctPasswordSecond.setVisibility(View.VISIBLE);
                ctPasswordSecond.setFocusable(true);
                ctPasswordSecond.setFocusableInTouchMode(true);
                ctPasswordSecond.requestFocus();
            }
        });
        ctPasswordSecond.setOnFinishListener(new CEditText.OnFinishListener() {
            @Override
            public void onFinish(String text) {
                /*判断第二次输入的内容*/
                if (firstPassword.equals(text)) {
                    /*第一次和第二次相同调用接口设置密码*/
                    if (null != mPresenter) {
                        // Reset sends the new password with the original password and sign. Set
                        // sends both entries, which are equal at this point.
                        if (isReset) {
                            mPresenter.resetPayPassword(text, originalPassword, tempSign);
                        } else {
                            mPresenter.setPaymentPassword(firstPassword, text);
                        }
                    }
                } else {
                    // Mismatch, e.g. "1234" then "1243": clears both boxes, restores the tip for
                    // the current mode and returns focus to the first box.
                    firstPassword = "";
                    if (isReset) {
                        tvPasswordTip.setText("请输入新密码");
                    } else {
                        tvPasswordTip.setText("请设置支付密码");
                    }
                    ctPasswordSecond.clearText();
                    ctPasswordFrist.setVisibility(View.VISIBLE);
                    ctPasswordFrist.clearText();
                    ctPasswordSecond.setVisibility(View.GONE);
                    ctPasswordFrist.requestFocus();
                    ToasCustUtils.showText("两次密码输入不一致，请重新输入", 3);
                }
            }
        });
    }

    /**
     * Shows the toast, closes the screen, then posts the finish tag for other subscribers.
     */
    @Override
    public void setPaymenttPasswordSuc() {
        ToasCustUtils.showText("支付密码设置成功", 1);
        killMyself();
        EventBus.getDefault().post("", "extra_neighbor_set_password_finish");
    }

    @Override
    public void setPaymentPasswordFail() {
        // Returns to the first step with the set-mode tip.
        firstPassword = "";
        tvPasswordTip.setText("请设置支付密码");
        ctPasswordSecond.clearText();
        ctPasswordFrist.setVisibility(View.VISIBLE);
        ctPasswordFrist.clearText();
        ctPasswordSecond.setVisibility(View.GONE);
        ctPasswordFrist.requestFocus();
    }

    @Override
    public void resetPayPasswordSuc() {
        // Unlike the set success path, reset success posts no event.
        ToasCustUtils.showText("支付密码设置成功", 1);
        killMyself();
    }

    @Override
    public void resetPayPasswordFail() {
        // Returns to the first step with the reset-mode tip.
        firstPassword = "";
        tvPasswordTip.setText("请输入新密码");
        ctPasswordSecond.clearText();
        ctPasswordFrist.setVisibility(View.VISIBLE);
        ctPasswordFrist.clearText();
        ctPasswordSecond.setVisibility(View.GONE);
        ctPasswordFrist.requestFocus();
    }
}
