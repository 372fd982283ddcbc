/*
 * Shows one service-charge bill and lets the user pay it either from the wallet balance or through
 * another pay type. onResume asks the presenter for the bill by id each time the screen comes to
 * the foreground. getHouseServiceChargeDetailSuccess then switches between the paid and unpaid
 * layouts and, for unpaid bills, loads the balance. A tap on the pay button goes through
 * balancePay, which needs a pay password, or through payOrder, which builds a PayManager; both
 * call presenter payGoods. payGoodsSuccess then either refreshes the bill or hands the returned
 * pay string to PayManager, and the static PayManager flags plus payInfo carry an external payment
 * across leaving and resuming the screen.
 */
package com.obvodor.app.house.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.auction.mvp.model.entity.PayInfo;
import com.obvodor.app.auction.mvp.model.entity.PayResult;
import com.obvodor.app.house.di.component.DaggerHouseServiceChargeComponent;
import com.obvodor.app.house.mvp.contract.HouseServiceChargeContract;
import com.obvodor.app.house.mvp.model.entity.HouseServiceChargeDetail;
import com.obvodor.app.house.mvp.presenter.HouseServiceChargePresenter;
import com.obvodor.app.mine.mvp.model.entity.BalanceEntity;
import com.obvodor.app.mine.mvp.presenter.PayPasswordpresenter;
import com.obvodor.app.pay.mvp.model.entity.PayType;
import com.obvodor.app.paymanager.PayManager;
import com.google.gson.JsonParser;
import com.jess.arms.di.component.AppComponent;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * @ClassName HouseServiceChargeActivity
 * @Description 服务费详情
 */
public class HouseServiceChargeActivity extends USBaseActivity<HouseServiceChargePresenter> implements HouseServiceChargeContract.View, View.OnClickListener {
    /**
     * Filled by the ARouter injector from the intent extra; it can still be null when the screen
     * is opened through a URI, which initData handles.
     */
    @Autowired(name = "id")
    String id;

    @BindView(R.id.llUnPayTop)
    LinearLayout llUnPayTop;
    @BindView(R.id.llPayTop)
    LinearLayout llPayTop;
    @BindView(R.id.llUnPayBottom)
    LinearLayout llUnPayBottom;
    @BindView(R.id.llPayBottom)
    LinearLayout llPayBottom;
    @BindView(R.id.tvFee)
    TextView tvFee;
    @BindView(R.id.tvFee1)
    TextView tvFee1;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvHouse)
    TextView tvHouse;
    @BindView(R.id.tvRent)
    TextView tvRent;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.rgPayMethod)
    RadioGroup rgPayMethod;
    @BindView(R.id.rbBalance)
    RadioButton rbBalance;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.tvPayOrderNo)
    TextView tvPayOrderNo;

    /**
     * Both are set by the balance callback. balance stays null until that callback runs, and
     * onClick relies on this null check.
     */
    boolean isHasPassword;
    BigDecimal balance;
    /**
     * Null until the first detail arrives; onClick ignores taps before then.
     */
    private HouseServiceChargeDetail houseServiceChargeDetail;
    /**
     * Holds the tag string of the checked radio button, which payOrder parses with
     * Integer.parseInt, so each non-balance pay button's tag must be an integer code.
     */
    private String payType;
    private PayManager payManager;
    /**
     * Set only while an external payment is in flight; onResume uses it to query the result, and
     * both result callbacks clear it.
     */
    private PayInfo payInfo;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.house_activity_house_service_charge;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHouseServiceChargeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Falls back to the "id" query parameter of the launching URI when no extra was given. If
        // both are absent, id stays null and is passed to the presenter as null.
        if (id == null && getIntent().getData() != null) {
            id = getIntent().getData().getQueryParameter("id");
        }

        setTitle("账单详情");
        tvPay.setOnClickListener(this);
        // Balance is the preselected pay method, so the first tap takes the balance path unless
        // the user changes it.
        rbBalance.setChecked(true);
    }

    @Override
    public void getHouseServiceChargeDetailSuccess(HouseServiceChargeDetail houseServiceChargeDetail) {
        this.houseServiceChargeDetail = houseServiceChargeDetail;

        // Any order state other than 2 takes the unpaid branch and fetches the balance.
        if (houseServiceChargeDetail.getOrderState() == 2) {// 已支付
            llUnPayTop.setVisibility(View.GONE);
            llPayTop.setVisibility(View.VISIBLE);
            llUnPayBottom.setVisibility(View.GONE);
            llPayBottom.setVisibility(View.VISIBLE);
        } else {// 未支付
            llUnPayTop.setVisibility(View.VISIBLE);
            llPayTop.setVisibility(View.GONE);
            llUnPayBottom.setVisibility(View.VISIBLE);
            llPayBottom.setVisibility(View.GONE);

            // 获取余额
            PayPasswordpresenter.INSTANCE.getBalance(HouseServiceChargeActivity.this, HouseServiceChargeActivity.this, new PayPasswordpresenter.Callback() {
                @Override
                public void balanceCallback(@NotNull BalanceEntity balanceEntity) {
                    // onClick reads these fields; until this callback has set balance, balance-pay
                    // taps do nothing.
                    isHasPassword = balanceEntity.isHasPassword();
                    balance = balanceEntity.getBalance();
                    // Builds a four-part coloured label. For a balance of 12.5 it reads "余额支付 |
                    // 可用余额12.50元", with the amount in the primary colour.
                    rbBalance.setText(new SpanUtils()
                            .append("余额支付 ")
                            .setForegroundColor(getResources().getColor(R.color.app_gray33))
                            .append("| 可用余额")
                            .setForegroundColor(getResources().getColor(R.color.app_gray99))
                            .append(String.format("%.2f", balance))
                            .setForegroundColor(getResources().getColor(R.color.app_primay_5dd5c8))
                            .append("元")
                            .setForegroundColor(getResources().getColor(R.color.app_gray99))
                            .create());
                }
            });
        }
        // The amount is shown to two decimals with a leading minus, e.g. 30 becomes "-30.00"; this
        // format uses the default locale, unlike tvRate.
        tvFee.setText(String.format("-%.2f", houseServiceChargeDetail.getAmount()));
        tvFee1.setText(String.format("%.2f元", houseServiceChargeDetail.getAmount()));
        tvCompanyName.setText(houseServiceChargeDetail.getCompanyName());
        tvHouse.setText(houseServiceChargeDetail.getHouse());
        tvRent.setText(String.format("%s元", houseServiceChargeDetail.getRent()));
        // %d requires getRate to return an integral type; a rate of 5 shows as "5%".
        tvRate.setText(String.format(Locale.CHINA, "%d%%", houseServiceChargeDetail.getRate()));
        tvOrderNo.setText(houseServiceChargeDetail.getOrderNo());

        // PayType.getName turns the stored pay-type code into its display name.
        tvPayType.setText(PayType.getName(houseServiceChargeDetail.getPayType()));
        tvPayTime.setText(houseServiceChargeDetail.getPayTime());
        tvPayOrderNo.setText(houseServiceChargeDetail.getPayOrderNo());
    }

    @Override
    public void payGoodsSuccess(PayInfo payInfo) {
        // The branch follows the radio button that is checked when the response arrives. Balance
        // payments finish on the server, so the bill is reloaded; other types continue in the
        // external payment step.
        if (rgPayMethod.getCheckedRadioButtonId() == R.id.rbBalance) {
            ToasCustUtils.showText("支付成功", 1);
            if (mPresenter != null) {
                mPresenter.getHouseServiceChargeDetail(id);
            }
        } else {
            this.payInfo = payInfo;
            // The pay string is parsed as JSON and serialized again before being handed to
            // PayManager; a malformed string makes the parser throw.
            payManager.payMent(new JsonParser().parse(payInfo.getPayStr().toString()).toString());
            // Marks an external order as created. When the activity resumes after the payment
            // step, onResume then asks the server for the result of payInfo's order.
            PayManager.isCreateOrderSuc = true;
        }
    }

    @Override
    public void payResultSuccess(PayResult payResult) {
        // Clearing payInfo and the flag first stops the next onResume from querying the same order
        // again.
        payInfo = null;
        PayManager.isCreateOrderSuc = false;
        if (payResult.isResult()) {
            ToasCustUtils.showText("支付成功", 1);
            if (mPresenter != null) {
                mPresenter.getHouseServiceChargeDetail(id);
            }
        } else {
            ToasCustUtils.showText("支付失败", 2);
        }
    }

    @Override
    public void payGoodsFail() {

    }

    @Override
    public void payResultFail() {
        payInfo = null;
        PayManager.isCreateOrderSuc = false;
    }

    @Override
    public void onClick(View view) {
        // This local id shadows the bill id field; within onClick it is the view id.
        int id = view.getId();
        if (id == R.id.tvPay) {
            if (houseServiceChargeDetail == null) {
                return;
            }

            if (rgPayMethod.getCheckedRadioButtonId() == R.id.rbBalance) {
                // Taps before the balance callback has returned are ignored.
                if (balance == null) {
                    return;
                }
                // The comparison is done in double. An amount of 30.00 against a balance of 29.99
                // shows the insufficient-balance toast, while equal values go on to balancePay.
                if (houseServiceChargeDetail.getAmount() > balance.doubleValue()) {
                    ToasCustUtils.showText("余额不足", 2);
                } else {
                    balancePay();
                }
            } else {
                // isBillPay acts as a lock, and isNotFastClick adds a debounce. The lock is
                // cleared just below before ordering, and within this class it is reset to true
                // only in onDestroy.
                if (!PayManager.isBillPay || !USCommUtil.isNotFastClick()) {
                    return;
                }
                PayManager.isBillPay = false;
                // The checked button's tag carries the pay-type code that payOrder needs.
                payType = ((RadioButton) findViewById(rgPayMethod.getCheckedRadioButtonId())).getTag().toString();
                payOrder();
            }
        }
    }

    private void payOrder() {
        // A new PayManager is created for every order; payGoodsSuccess later uses this instance to
        // start the payment.
        payManager = new PayManager(this);
        payManager.setPayType(Integer.parseInt(payType));
        if (mPresenter != null) {
            // The password argument is empty here; only the balance path sends the entered
            // password.
            mPresenter.payGoods(houseServiceChargeDetail.getId(), houseServiceChargeDetail.getOrderNo()
                    , houseServiceChargeDetail.getAmount(), "", payManager.getPayType());
        }
    }

    //余额支付
    private void balancePay() {
        if (isHasPassword) {
            // The listener is registered before the dialog opens, so the password entered there
            // reaches payGoods together with the balance pay-type code.
            PayPasswordpresenter.INSTANCE.setOnClickPasswordFinish(new PayPasswordpresenter.onClickPasswordFinish() {
                @Override
                public void onPasswordFinishClick(@NotNull String str) {
                    if (mPresenter != null) {
                        mPresenter.payGoods(houseServiceChargeDetail.getId(), houseServiceChargeDetail.getOrderNo()
                                , houseServiceChargeDetail.getAmount(), str, PayType.BALANCE.getCode());
                    }
                }
            });
            // The dialog shows the amount to two decimals, e.g. "30.00".
            PayPasswordpresenter.INSTANCE.withdrawalDialog(HouseServiceChargeActivity.this, 2
                    , String.format("%.2f", houseServiceChargeDetail.getAmount()));
        } else {
            // Without a pay password, balance payment cannot proceed, so the dialog offers the
            // route to the password-setting screen instead.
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

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the bill after the user returns from an external
        // payment or from setting a password.
        if (mPresenter != null) {
            mPresenter.getHouseServiceChargeDetail(id);
        }

        // A result is queried only when all three hold: an external order was created, the
        // presenter exists, and the payInfo from payGoodsSuccess is still held.
        if (PayManager.isCreateOrderSuc && mPresenter != null && payInfo != null) {
            mPresenter.payResult(payInfo.getOrderNo());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static PayManager flags so that a later payment screen does not inherit this
        // screen's in-flight state or its pay lock.
        PayManager.isCreateOrderSuc = false;
        PayManager.isBillPay = true;
    }
}
