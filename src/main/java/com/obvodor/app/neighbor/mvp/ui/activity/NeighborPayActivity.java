/*
 * Collects a payment for either a purchase (type 1) or a red packet (any other type), letting the
 * user split the amount between the change balance (cbBalance) and the cbWechat option. initData
 * reads the amount and mode from the intent, then fetches the balance. balanceCallback sets the
 * first checkbox state and installs listeners that enable btnPay only for a combination that
 * covers the amount. A pay tap splits the amount into balancePay and wxPay and asks for the pay
 * password whenever the balance is used. It then calls mPresenter.usedPay for a purchase or posts
 * a NeighborPayEvent on the "extra_neighbor_pay" tag for a red packet, and the results come back
 * through the presenter callback or EventBus tags that open PayManager with pay type 7, show the
 * result screen or finish.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.mine.mvp.model.entity.BalanceEntity;
import com.obvodor.app.mine.mvp.presenter.PayPasswordpresenter;
import com.obvodor.app.neighbor.di.component.DaggerNeighborComponent;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPayEvent;
import com.obvodor.app.neighbor.mvp.model.entity.UsedPayEntity;
import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;
import com.obvodor.app.paymanager.PayManager;
import com.google.gson.internal.LinkedTreeMap;
import com.jess.arms.di.component.AppComponent;

import java.math.BigDecimal;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 购买/红包支付
 */
public class NeighborPayActivity extends USBaseActivity<NeighborPresenter> implements USBaseIView {

    CheckBox cbBalance;
    CheckBox cbWechat;
    Button btnPay;
    TextView tvRedpackMoney;
    View redpackInfo;
    View rlBabyInfo;
    MultipleStatusView multipleStatusView;

    BigDecimal money;//本次需要支付的金额
    String id;//宝贝id
    /**
     * The split of money chosen on each pay tap: wxPay is the part left for the external payment
     * and balancePay the part drawn from the balance, and after any tap the two sum to money.
     */
    BigDecimal wxPay = new BigDecimal(0);
    BigDecimal balancePay = new BigDecimal(0);
    String orderNo;//订单号
    /**
     * Loaded by balanceCallback and set to true by the "extra_neighbor_set_password_finish" event,
     * so a password set later takes effect without fetching the balance again.
     */
    boolean isHasPassword;//是否设置过支付密码
    /**
     * Null until the first balanceCallback; the checkbox listeners compare it with money.
     */
    BigDecimal balance;//余额
    /**
     * 1 selects purchase mode, and any other value, including the default 0 when the extra is
     * missing, selects red packet mode, both for the layout here and for where wxPay and
     * balancePay send the payment.
     */
    int type;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.neighbor_activity_pay;
    }

    /**
     * Views are looked up before the extras are read because the type branch below changes their
     * visibility and text; the balance request comes last, after the retry handler is in place.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        cbBalance = findViewById(R.id.cbBalance);
        cbWechat = findViewById(R.id.cbWechat);
        btnPay = findViewById(R.id.btnPay);
        tvRedpackMoney = findViewById(R.id.tvRedpackMoney);
        redpackInfo = findViewById(R.id.redpackInfo);
        rlBabyInfo = findViewById(R.id.rlBabyInfo);
        multipleStatusView = findViewById(R.id.multipleStatusView);
        id = getIntent().getStringExtra("id");
        // new BigDecimal needs the "money" extra as a plain decimal string; a missing or malformed
        // value throws here.
        money = new BigDecimal(getIntent().getStringExtra("money"));
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            setTitle("我要买");
            rlBabyInfo.setVisibility(View.VISIBLE);
            redpackInfo.setVisibility(View.GONE);
            ImageView ivPic = findViewById(R.id.ivPic);
            TextView tvContent = findViewById(R.id.tvContent);
            TextView tvMoney = findViewById(R.id.tvMoney);
            String imgUrl = getIntent().getStringExtra("imgUrl");
            String videoUrl = getIntent().getStringExtra("videoUrl");
            String content = getIntent().getStringExtra("content");
            if (!StringUtils.isEmpty(imgUrl)) {
                // Only the first entry of the comma-separated image list is shown, and the video
                // URL, with a fixed query string appended, is used only when there is no image.
                Glide.with(this).load(imgUrl.split(",")[0]).into(ivPic);
            } else if (!StringUtils.isEmpty(videoUrl)) {
                Glide.with(this).load(videoUrl + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto").into(ivPic);
            }
            tvContent.setText(content);
            // Two decimals, so an amount of 12.5 shows as 12.50.
            tvMoney.setText(String.format("%.2f", money));
            btnPay.setText("去支付");
        } else {
            setTitle("红包支付");
            rlBabyInfo.setVisibility(View.GONE);
            redpackInfo.setVisibility(View.VISIBLE);
            btnPay.setText("支付并发布");
        }
        setMultipleStatusView();
        // balanceCallback configures the checkboxes and btnPay from this response.
        PayPasswordpresenter.INSTANCE.getBalance(this, this, callback);
    }

    private void setMultipleStatusView() {
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the same balance request, which installs the checkbox listeners
                // again with the new values.
                PayPasswordpresenter.INSTANCE.getBalance(NeighborPayActivity.this, NeighborPayActivity.this, callback);
            }
        });
    }

    @Override
    public void showContentLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showContentLayout();
        }
    }

    @Override
    public void showErrorLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showErrorLayout();
        }
    }

    /**
     * Sorts the balance into three cases by flag: 0 when it is zero (balance option unchecked and
     * disabled), 1 when it is below money (balance checked, more needed), 2 when it covers money
     * (balance checked and btnPay enabled). The setChecked calls here are made before this
     * invocation installs its listeners.
     */
    PayPasswordpresenter.Callback callback = new PayPasswordpresenter.Callback() {
        @Override
        public void balanceCallback(BalanceEntity entity) {
            isHasPassword = entity.isHasPassword();
            balance = entity.getBalance();
            tvRedpackMoney.setText(String.format("%.2f", money));
            cbBalance.setText("零钱（剩余" + String.format("%.2f", balance) + "元）");
            int flag = 0;
            // doubleValue() == 0 treats 0 and 0.00 alike, which BigDecimal.equals would not.
            if (balance.doubleValue() == 0) {
                flag = 0;
                cbBalance.setChecked(false);
                cbBalance.setEnabled(false);
            } else if (balance.compareTo(money) < 0) {
                flag = 1;
                cbBalance.setChecked(true);
                cbBalance.setEnabled(true);
            } else {
                flag = 2;
                cbBalance.setChecked(true);
                cbBalance.setEnabled(true);
                btnPay.setEnabled(true);
                // With the balance covering the amount, a tap that leaves both options checked is
                // undone at once and a toast asks the user to clear the balance option first.
                cbWechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cbBalance.isChecked() && cbWechat.isChecked()) {
                            cbWechat.setChecked(false);
                            ToasCustUtils.showText("零钱余额已满足本次支付，请取消零钱后再勾选", 3);
                        }
                    }
                });
            }
            // Copied to a final local so the anonymous listener can read it.
            final int payFlag = flag;
            cbBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Pay is allowed when the balance alone covers money, or when cbWechat is
                    // checked to cover the rest.
                    if ((isChecked && balance.compareTo(money) >= 0) || (cbWechat.isChecked())) {
                        btnPay.setEnabled(true);
                    } else {
                        btnPay.setEnabled(false);
                    }
                    // In case 2, checking the balance clears cbWechat, so the two are not left
                    // checked together when the balance suffices.
                    if (isChecked && payFlag == 2) {
                        cbWechat.setChecked(false);
                    }
                }
            });
            cbWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The same rule as the cbBalance listener, seen from the cbWechat side.
                    if ((isChecked) || (cbBalance.isChecked() && balance.compareTo(money) >= 0)) {
                        btnPay.setEnabled(true);
                    } else {
                        btnPay.setEnabled(false);
                    }
                }
            });
        }
    };

    /**
     * Handles the purchase-mode usedPay response. A non-empty id means the order was settled
     * without an external payment, so refresh events are posted and the screen closes; otherwise a
     * non-empty orderNo means the rest goes through PayManager, and orderNo is kept for the result
     * screen. An entity with neither does nothing.
     */
    NeighborPresenter.Callback usedPayCallback = new NeighborPresenter.Callback() {
        @Override
        public void usedPayCallback(UsedPayEntity entity) {
            if (entity != null && !StringUtils.isEmpty(entity.getId())) {
                org.simple.eventbus.EventBus.getDefault().post("", "extra_neighbor_pay_refresh_detail");
                // This activity also subscribes to this tag in submitSuccess, which calls finish
                // as well.
                org.simple.eventbus.EventBus.getDefault().post("", "extra_neighbor_refresh_publish");
                ToasCustUtils.showText("支付成功", 1);
                finish();
            } else if (entity != null && !StringUtils.isEmpty(entity.getOrderNo())) {
                orderNo = entity.getOrderNo();
                PayManager payManager = new PayManager(NeighborPayActivity.this);
                payManager.setPayType(7);
                payManager.payMent(GsonUtils.toJson(entity.getWxPay()));
            }
        }
    };

    /**
     * Builds the Dagger component and injects mPresenter, which usedPay and payResult need.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNeighborComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Bound to btnPay by NeighborPayActivity_ViewBinding. Example: money 50 and balance 30, both
     * checked, give balancePay 30 and wxPay 20, then the password dialog. Balance 80 with only the
     * balance checked gives balancePay 50 and wxPay 0. With neither checked the tap does nothing.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btnPay) {
            if (cbBalance.isChecked() && cbWechat.isChecked()) {//都选中
                // The whole balance is used and the remainder, money minus balance, goes to wxPay.
                balancePay = balance;
                wxPay = money.subtract(balancePay);
                balancePay();
            } else if (cbWechat.isChecked()) {//只有微信
                balancePay = new BigDecimal(0);
                wxPay = money;
                wxPay();
            } else if (cbBalance.isChecked()) {//只有零钱
                balancePay = money;
                wxPay = new BigDecimal(0);
                balancePay();
            }
        }
    }

    /**
     * Pays without the balance, so no password is passed: purchase mode calls usedPay directly,
     * and red packet mode shows loading and hands the split to the handler of
     * "extra_neighbor_pay".
     */
    void wxPay() {
        if (type == 1) {
            mPresenter.usedPay(id, null, wxPay, balancePay, money, usedPayCallback);
        } else {
            showLoading();
            EventBus.getDefault().post(new NeighborPayEvent(money, wxPay, balancePay, null), "extra_neighbor_pay");
        }
    }

    /**
     * Any payment that uses the balance needs the pay password. The finish listener is registered
     * before the dialog opens so the entered password reaches usedPay or the event; with no
     * password set, a dialog leads to the set-password route instead and nothing is paid.
     */
    void balancePay() {
        if (isHasPassword) {
            PayPasswordpresenter.INSTANCE.setOnClickPasswordFinish(new PayPasswordpresenter.onClickPasswordFinish() {
                @Override
                public void onPasswordFinishClick(String s) {
                    if (type == 1) {
                        mPresenter.usedPay(id, s, wxPay, balancePay, money, usedPayCallback);
                    } else {
                        showLoading();
                        EventBus.getDefault().post(new NeighborPayEvent(money, wxPay, balancePay, s), "extra_neighbor_pay");
                    }
                }
            });
            // Mode 3 when part of the amount still goes to wxPay, otherwise 2; the dialog shows
            // balancePay with two decimals.
            PayPasswordpresenter.INSTANCE.withdrawalDialog(NeighborPayActivity.this, wxPay.doubleValue() > 0 ? 3 : 2, String.format("%.2f", balancePay));
        } else {
            new CommonDialog.Builder(mContext)
                    .setContent("请先设置支付密码")
                    .setConfirmButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/mine/setpaypassword").navigation();
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Ends this screen when a publish refresh is posted, including the ones this activity posts
     * after a successful payment.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_publish")
    private void submitSuccess(String s) {
        finish();
    }

    /**
     * Only clears the loading indicator, so the user can try again.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_publish_fail")
    private void submitFail(String s) {
        hideLoading();
    }

    /**
     * On cancellation the order status is queried with orderNo and no callback.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_wxpay_cancel")
    private void wxPayCancel(String s) {
        hideLoading();
        mPresenter.payResult(orderNo, null);
    }

    /**
     * Receives the red packet order as a Gson LinkedTreeMap. orderNo is kept for the result screen
     * and the "wxPay" entry is turned back into JSON for PayManager, while any other payload type
     * is ignored. The local wxPay shadows the field of the same name, which stays unchanged.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_wxpay")
    private void wxPay(Object o) {
        if (o != null && o instanceof LinkedTreeMap) {
            LinkedTreeMap<String, Object> map = (LinkedTreeMap<String, Object>) o;
            orderNo = (String) map.get("orderNo");
            String wxPay = GsonUtils.toJson(map.get("wxPay"));
            PayManager payManager = new PayManager(NeighborPayActivity.this);
            payManager.setPayType(7);
            payManager.payMent(wxPay);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_wxpay_success")
    private void wxPaySuccess(String s) {
        // Both outcomes open the result screen, which queries the order itself; success also posts
        // the publish refresh, which finishes this screen through submitSuccess.
        ARouter.getInstance().build("/neighbor/payresult").withInt("type", type).withString("orderNo", orderNo).navigation();
        org.simple.eventbus.EventBus.getDefault().post("", "extra_neighbor_refresh_publish");
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_wxpay_fail")
    private void wxPayFail(String s) {
        ARouter.getInstance().build("/neighbor/payresult").withInt("type", type).withString("orderNo", orderNo).navigation();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_set_password_finish")
    private void setHasPassword(String s) {
        isHasPassword = true;
    }
}
