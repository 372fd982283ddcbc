/*
 * Recharge screen. The user enters an amount, picks WeChat or Alipay in a dialog and taps
 * tvRecharge, which asks the presenter to create an order. On success the returned pay string goes
 * to PayManager. When the activity resumes, the presenter is asked for that order's status. Two
 * static PayManager flags carry the flow: isBillPay blocks a new order while one is pending, and
 * isCreateOrderSuc marks an order whose result should be queried. The result callbacks and
 * onDestroy reset them.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.DecimalInputTextWatcher;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CustomDialog;
import com.obvodor.app.auction.mvp.model.entity.PayInfo;
import com.obvodor.app.auction.mvp.model.entity.PayResult;
import com.obvodor.app.mine.di.component.DaggerRechargeComponent;
import com.obvodor.app.mine.mvp.contract.RechargeContract;
import com.obvodor.app.mine.mvp.presenter.RechargePresenter;
import com.obvodor.app.paymanager.PayManager;
import com.google.gson.JsonParser;
import com.jess.arms.di.component.AppComponent;

/**
 * 充值中心
 */
public class RechargeActivity extends USBaseActivity<RechargePresenter> implements RechargeContract.View, View.OnClickListener {

    @BindView(R.id.rlChange)
    RelativeLayout rlChange;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.tvRecharge)
    TextView tvRecharge;

    /**
     * True only while the amount field holds a value of at least 1. The recharge tap is ignored
     * otherwise. It is set by the second text watcher in initData.
     */
    private boolean isClick;

    /**
     * Holds the confirmed method only: the dialog edits a copy and writes back here on confirm.
     * The same value goes both to PayManager and to the order request.
     */
    private int payType = 2;//支付类型 1支付宝、2微信支付

    private PayManager payManager;

    /**
     * The order returned by userRechargeSuc. onResume queries its order number, and both result
     * callbacks clear it.
     */
    private PayInfo payInfo;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerRechargeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("充值");
        etMoney.setHint("请输入，单次最少可充值1元");
        // Both watchers sit on etMoney and run in the order they were added, so this one sees each
        // change before the one that sizes the text and enables the button.
        etMoney.addTextChangedListener(new DecimalInputTextWatcher(etMoney,8,2));
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    etMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
                } else {
                    etMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // Example: "0.5" parses to 0.5, which is below 1, so the button turns grey and
                    // taps are ignored. "1" or "12.30" enables it.
                    if (Double.parseDouble(s.toString().trim()) < 1) {
                        isClick = false;
                        tvRecharge.setBackgroundResource(R.drawable.border_10dp_gray99);
                    } else {
                        isClick = true;
                        tvRecharge.setBackgroundResource(R.drawable.bg_rec_cir10dp_gradient_ffb022_to_fd780f);
                    }
                } else {
                    isClick = false;
                    tvRecharge.setBackgroundResource(R.drawable.border_10dp_gray99);
                }
            }

        });

        // Setting empty text fires both watchers once, so the screen starts with the 12sp hint, a
        // grey button and isClick false.
        etMoney.setText("");

        payManager = new PayManager(this);

        //点击事件
        rlChange.setOnClickListener(this);
        tvRecharge.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlChange://切换充值方式

                recharchTypeDialog();
                break;
            case R.id.tvRecharge://充值

                // Three gates run in order: a valid amount, no order request already pending, and
                // the fast-click check. Only then is isBillPay set false, before the request is
                // sent, so repeated taps cannot start a second order.
                if (!isClick) return;
                //判断上一次创建订单接口请求是否存在
                if (!PayManager.isBillPay) return;

                if (USCommUtil.isNotFastClick()) {

                    //修改创建订单接口请求状态
                    PayManager.isBillPay = false;

                    // The same payType goes to PayManager here and to the order request below.
                    // userRechargeSuc later hands PayManager only the pay string.
                    payManager.setPayType(payType);
                    if (mPresenter != null) {
                        mPresenter.userRecharge(payType, etMoney.getText().toString().trim());
                    }
                }
                break;

        }
    }

    private void recharchTypeDialog() {
        CustomDialog mDialog = new CustomDialog(this, R.layout.recharge_type_dialog, new int[]{R.id.tvConfirm},
                -1, true, true, Gravity.CENTER, true, false);
        mDialog.safetyShowDialog();

        LinearLayout llWechat = mDialog.findViewById(R.id.llWechat);
        ImageView ivWechatChoose = mDialog.findViewById(R.id.ivWechatChoose);
        LinearLayout llAlipay = mDialog.findViewById(R.id.llAlipay);
        ImageView ivAliChoose = mDialog.findViewById(R.id.ivAliChoose);
        TextView tvConfirm = mDialog.findViewById(R.id.tvConfirm);

        if (payType == 2) {
            ivWechatChoose.setImageResource(R.mipmap.recharge_dialog_choose);
            ivAliChoose.setImageResource(R.mipmap.recharge_dialog_not_choose);
        } else {
            ivWechatChoose.setImageResource(R.mipmap.recharge_dialog_not_choose);
            ivAliChoose.setImageResource(R.mipmap.recharge_dialog_choose);
        }

        // A one-element array lets the anonymous listeners below change a tentative choice.
        // payType itself changes only when tvConfirm is tapped.
        int[] type = {payType};
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type[0] = 2;
                ivWechatChoose.setImageResource(R.mipmap.recharge_dialog_choose);
                ivAliChoose.setImageResource(R.mipmap.recharge_dialog_not_choose);
            }
        });

        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type[0] = 1;
                ivWechatChoose.setImageResource(R.mipmap.recharge_dialog_not_choose);
                ivAliChoose.setImageResource(R.mipmap.recharge_dialog_choose);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm commits the choice and redraws tvPayType with that method's label and
                // icon, keeping the right arrow at the end.
                payType = type[0];
                if (payType == 2) {
                    tvPayType.setText("微信");
                    tvPayType.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.recharge_wchat),
                            null, getResources().getDrawable(R.mipmap.index_arrow_right_icon), null);
                } else {
                    tvPayType.setText("支付宝");
                    tvPayType.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.recharge_alipay),
                            null, getResources().getDrawable(R.mipmap.index_arrow_right_icon), null);
                }
                mDialog.safetyHideDialog();
            }
        });

        mDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the flag and the held PayInfo together keep the status
        // query to a return from a created order.
        if (PayManager.isCreateOrderSuc) {
            if (mPresenter != null) {
                if (payInfo != null) {
                    mPresenter.payStatusResult(payInfo.getOrderNo()); // 支付结果查询
                }
            }
        }
    }

    /**
     * Status 2 means paid: the screen shows a toast and closes. Any other status shows a failure
     * toast and keeps the screen open. In both cases the order and both flags are reset first, so
     * a new recharge can start.
     */
    @Override
    public void payResultSuccess(PayResult payResult) {
        payInfo = null;
        //修改创建订单接口请求状态
        PayManager.isBillPay = true;
        //修改创建订单接口是否成功状态
        PayManager.isCreateOrderSuc = false;

        if (payResult.getStatus() == 2) {//支付成功

            ToasCustUtils.showText("支付成功", 1);

            killMyself();
        } else {//支付失败
            ToasCustUtils.showText("支付失败", 2);
        }
    }

    /**
     * The status query failed. The order and both flags are cleared without a message, so the next
     * resume does not query again.
     */
    @Override
    public void payResultFail() {
        payInfo = null;
        //修改创建订单接口请求状态
        PayManager.isBillPay = true;
        //修改创建订单接口是否成功状态
        PayManager.isCreateOrderSuc = false;
    }

    /**
     * The pay string is parsed as JSON and written back out as a string before it goes to
     * PayManager. isCreateOrderSuc is set after that call so the next onResume queries this order.
     */
    @Override
    public void userRechargeSuc(PayInfo payInfo) {
        this.payInfo = payInfo;
        payManager.payMent(new JsonParser().parse(payInfo.getPayStr().toString()).toString());
        //修改创建订单接口是否成功状态
        PayManager.isCreateOrderSuc = true;
    }

    /**
     * Order creation failed. Only isBillPay is reset, which lets the user tap again;
     * isCreateOrderSuc was never set for this attempt.
     */
    @Override
    public void userRechargeFail() {
        //修改创建订单接口请求状态
        PayManager.isBillPay = true;
    }

    @Override
    protected void onDestroy() {
        // The flags are static, so they are reset here to let a later RechargeActivity start with
        // no pending order.
        super.onDestroy();
        PayManager.isCreateOrderSuc = false;
        PayManager.isBillPay = true;
    }
}
