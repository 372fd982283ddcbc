/*
 * Collects a phone number and a four-character SMS code for real-name verification, then opens the
 * certification detail screen. initData prefills and locks the phone field when the launching
 * intent carries one, and HouseVerifyCodeActivity_ViewBinding fills the view fields and routes
 * both buttons to OnClick. The send button asks the presenter singleton for a code of type 4 and
 * starts a 60-second countdown on itself. The next button validates both fields and asks the
 * presenter to check the code. Presenter results return through getVerifyCodeSuc and
 * checkVerifyCodeSuc, and an event-bus message closes the page.
 */
package com.obvodor.app.house.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.AESUtils;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.house.mvp.contract.HouseVerifyCodeContract;
import com.obvodor.app.house.mvp.presenter.HouseVerifyCodePresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * <p>Description 真实身份 输入手机号验证码页面 </p>
 */
public class HouseVerifyCodeActivity extends USBaseActivity
        implements HouseVerifyCodeContract.View {

    /**
     * Filled in by HouseVerifyCodeActivity_ViewBinding and set back to null by its unbind.
     */
    EditText etPhone;
    EditText etCode;
    Button btnGetCode;
    QMUIRoundButton btnNext;
    /**
     * Taken from the intent extra "phone"; when it is null or empty the phone field stays
     * editable.
     */
    String phone;//手机号码

    /**
     * Seconds in the countdown; it is read when the timer starts and on every tick, and reset to
     * 60 on completion, so it is 60 between runs.
     */
    private int count = 60;//验证码倒计时

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.house_activity_verify_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("phone");
        this.setTitle("\u5b9e\u540d\u8ba4\u8bc1");
        //适配皮肤颜色
        SkinUtils.setTextAndBorderAndBackColorSkin(btnNext, R.attr.ctzh__skin_main_color, R.attr.ctzh__skin_transparent);
        // StringUtils.isEmpty is true for null as well as "", so a missing extra skips both the
        // prefill and the lock.
        if (!StringUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            //编辑框不可编辑
            etPhone.setEnabled(false);
        }
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btnGetCode:
                //验证码 判断手机号
                String phone = etPhone.getText().toString();
                // The local phone shadows the field, so the check and the request use the current
                // text of etPhone, not the extra. The phone is encrypted before it is sent, and 4
                // is passed as the code type.
                if (USCommUtil.isCheckPhone(phone)) {
                    //获取验证码，手机号加密后发送，4 为验证码类型
                    HouseVerifyCodePresenter.INSTANCE.sendVerifiCode(this, this,
                            AESUtils.aesEncryptStr(phone , "REPLACE_AES_KEY_"), 4);

                    // The countdown starts as soon as the request is issued, without waiting for
                    // getVerifyCodeSuc.
                    countDown();//开始倒计时
                } else {
                    ToasCustUtils.showText("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7", 3);
                }


                break;
            case R.id.btnNext:
                //下一步 判断手机号、验证码
                String call = etPhone.getText().toString();

                // A valid phone falls through the empty branch; an invalid one shows a toast and
                // returns before the code is read.
                if (USCommUtil.isCheckPhone(call)) {
                } else {
                    ToasCustUtils.showText("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7", 3);
                    return;
                }
                String code = etCode.getText().toString();
                // Only the length is checked: any four characters pass, while three or five are
                // rejected with a toast.
                if (code.length() == 4) {
                } else {
                    ToasCustUtils.showText("\u8bf7\u8f93\u51654\u4f4d\u6570\u5b57\u9a8c\u8bc1\u7801", 3);
                    return;
                }

                // The code is passed first, then the phone; navigation happens only when the
                // presenter calls back checkVerifyCodeSuc.
                HouseVerifyCodePresenter.INSTANCE.checkVerifyCode(this, this, code, call);

                break;
        }
    }

    /**
     * 验证码倒计时
     */
    private void countDown() {
        // intervalRange(0, count, 0, 1s) emits count ticks, 0 through 59, the first one at once.
        // Each tick disables the button and shows count-1-tick seconds: tick 0 shows 59 and tick
        // 59 shows 0. Ticks are observed on the main thread because they touch views, and the
        // chain is disposed at DESTROY.
        Flowable.intervalRange(0L, count, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    btnGetCode.setEnabled(false);
                    SkinUtils.setTextColorSkin(btnGetCode, R.attr.ctzh__skin_gray99);
                    btnGetCode.setText(String.format("\u91cd\u65b0\u53d1\u9001(%ds)", count - 1 - aLong));
                })
                .doOnComplete(() -> {
                    count = 60;
                    btnGetCode.setEnabled(true);
                    SkinUtils.setTextColorSkin(btnGetCode, R.attr.ctzh__skin_main_color);
                    btnGetCode.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
                })
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe();
    }

    /**
     * 校验验证码成功
     */
    @Override
    public void checkVerifyCodeSuc() {
        // Opens the certification detail route with isSef false, the trimmed phone and jump type
        // 3; this page stays open until killPage gets its event.
        ARouter.getInstance().build("/certification/detail")
                .withBoolean("isSef", false)
                .withString("phone", etPhone.getText().toString().trim())
                .withInt("certification_jump_type", 3)
                .navigation();

    }

    /**
     * 活体监测成功后 接收关闭之前输入验证码页面的通知
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_certification_kill_collectionface")
    private void killPage(String msg) {
        // Runs on the main thread when an event tagged extra_certification_kill_collectionface is
        // posted; the message itself is ignored.
        this.killMyself();

    }

    /**
     * 验证码发送成功回调
     */
    @Override
    public void getVerifyCodeSuc() {
        ToasCustUtils.showText("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\uff0c\u8bf7\u5728\u77ed\u4fe1\u4e2d\u67e5\u770b", 1);
        // Moves focus to the code field so the received code can be typed at once.
        etCode.requestFocus();
    }
}
