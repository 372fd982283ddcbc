/*
 * Callers set the listener on INSTANCE and then call hasPassword with an activity and an IView.
 * The balance request runs on io, with loading shown on that IView, and only a code 0 balance
 * reaches the choice between the password dialog and the set-password prompt. A non-zero balance
 * response ends after a toast, and a thrown error ends in the base error handling; neither shows a
 * dialog. Requests take both the service and the error handler from the activity's app component,
 * because nothing is injected here.
 */
package com.obvodor.app.mine.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.obvodor.app.mine.mvp.model.entity.BalanceEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared, screen-less presenter for paying with the wallet: reads the balance (which also tells
 * whether a payment password is set) and asks for the six-digit payment password in a dialog.
 * The entered password goes to the one listener last set on INSTANCE.
 */
public class PayPasswordpresenter {
    public static final PayPasswordpresenter INSTANCE = new PayPasswordpresenter();

    /**
     * Holds the last listener given to setOnClickPasswordFinish; if it is null, a finished
     * password goes nowhere.
     */
    private onClickPasswordFinish onClickPasswordFinish;

    private PayPasswordpresenter() {
    }

    public interface onClickPasswordFinish {
        void onPasswordFinishClick(String password);
    }

    /**
     * Called only for code 0, with the response data as it stands.
     */
    public abstract static class Callback {
        public abstract void balanceCallback(BalanceEntity entity);
    }

    /**
     * Replaces any earlier listener. INSTANCE is shared, so whichever caller sets the listener
     * last receives the next password.
     */
    public void setOnClickPasswordFinish(onClickPasswordFinish listener) {
        this.onClickPasswordFinish = listener;
    }

    /**
     * 我的余额, handed to the callback.
     */
    public void getBalance(Activity activity, IView view, Callback callback) {
        // The later subscribeOn(mainThread) makes showLoading on the given IView run on the main
        // thread, and doFinally hides it on success, error or disposal.
        ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager().obtainRetrofitService(MineService.class)
                .mineBalance()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> view.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<BalanceEntity>>(ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse<BalanceEntity> data) {
                        if (data.getCode() == 0) {
                            callback.balanceCallback(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * Asks for the password when one is set (dialog of the given type for the money); otherwise
     * sends the user to set one first. mode names the caller (1 a screen, 2 a web page).
     */
    public void hasPassword(Activity activity, IView view, int type, String money, int mode) {
        getBalance(activity, view, new Callback() {
            @Override
            public void balanceCallback(BalanceEntity entity) {
                // A null entity counts as having no password, so the user is sent to set one
                // instead of being shown the dialog.
                if (entity != null && entity.isHasPassword()) {
                    withdrawalDialog(activity, type, money);
                } else {
                    new CommonDialog.Builder(activity)
                            .setContent("请先设置支付密码")
                            .setConfirmButton("去设置", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This only navigates; the payment is not resumed from this
                                    // dialog.
                                    ARouter.getInstance().build("/mine/setpaypassword").navigation();
                                }
                            })
                            .create()
                            .show();
                }
            }
        });
    }

    /**
     * Password dialog: type 1 withdraws, 2 pays from the wallet, 3 pays partly from the wallet.
     * The sixth digit closes it and hands the password on.
     */
    public void withdrawalDialog(Activity activity, int type, String money) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.mine_dialog_pay_password);
        TextView tvTitle = dialog.findViewById(R.id.tvPayPasswordTitle);
        TextView tvMoney = dialog.findViewById(R.id.tvPayPasswordMoney);
        EditText etPassword = dialog.findViewById(R.id.etPayPassword);
        // Types 2 and 3 share a title, so only type 1 is told apart. For example, type 3 with
        // money "12.50" shows "零钱支付" and "¥12.50".
        tvTitle.setText(type == 1 ? "提现" : "零钱支付");
        tvMoney.setText("¥" + money);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check runs on every edit. At length 6 the dialog is dismissed before the
                // listener runs, and lengths 1 to 5 just wait.
                if (s.length() == 6) {
                    dialog.dismiss();
                    if (onClickPasswordFinish != null) {
                        onClickPasswordFinish.onPasswordFinishClick(s.toString());
                    }
                }
            }
        });
        dialog.show();
    }
}
