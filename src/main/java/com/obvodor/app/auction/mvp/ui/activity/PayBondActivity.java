/*
 * Lets the user pay the deposit for one auction. The AuctionDetail passed in the Intent supplies
 * the name, tags and deposit. The presenter's address list gives a default address, which the
 * address picker can replace. Tapping pay needs an address and the static PayManager.isBillPay
 * flag, then asks the presenter to create a deposit order. On success the pay string goes to
 * PayManager and isCreateOrderSuc is set, so the next onResume queries that order's result;
 * results, failures and onDestroy reset both flags.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.obvodor.app.R;
import com.obvodor.app.address.mvp.model.entity.AddressList;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.auction.di.component.DaggerPayBondComponent;
import com.obvodor.app.auction.mvp.contract.PayBondContract;
import com.obvodor.app.auction.mvp.model.entity.AuctionDetail;
import com.obvodor.app.auction.mvp.model.entity.PayInfo;
import com.obvodor.app.auction.mvp.model.entity.PayResult;
import com.obvodor.app.auction.mvp.presenter.PayBondPresenter;
import com.obvodor.app.auction.mvp.ui.adapter.ShopTagListAdapter;
import com.obvodor.app.paymanager.PayManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;

import java.util.Arrays;

public class PayBondActivity extends USBaseActivity<PayBondPresenter> implements PayBondContract.View,View.OnClickListener{

    /**
     * None of these view fields is assigned in this class, yet initData uses them right away, so
     * they must already be set when it runs.
     */
    LinearLayout llAddress;
    TextView tvAddress;
    RecyclerView rvTag;
    TextView tvName;
    TextView tvPrice;
    RadioGroup rgPayMethod;
    TextView tvPay;

    /**
     * Filled from the Intent by the ARouter autowiring class. If it is null, setData shows no
     * goods and tapping pay does nothing.
     */
    @Autowired(name = "auctionDetail")
    AuctionDetail auctionDetail;

    private ShopTagListAdapter shopTagListAdapter;
    private PayManager payManager;
    /**
     * Holds the order returned by payBond until a result or failure arrives. onResume queries a
     * result only while this is non-null.
     */
    private PayInfo payInfo;
    /**
     * Null until an address is loaded or picked; pay is refused while it is empty.
     */
    private String addressId;
    /**
     * Tag of the checked radio button, which payOrder parses as an int, so every pay-method button
     * needs a numeric tag.
     */
    private String payType;
    /**
     * Request code for the address picker, matched again in onActivityResult.
     */
    private final int REQUEST_ADDRESS = 11;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.auction_activity_pay_bond;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPayBondComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("缴纳保证金");
        llAddress.setOnClickListener(this);
        initTag();
        tvPay.setOnClickListener(this);
        setData();
        // Preselects a pay method so a checked button exists when pay is tapped.
        rgPayMethod.check(R.id.rbAlipay);
        // Created last in initData, and used by payOrder and payBondSuccess.
        payManager = new PayManager(this);
    }

    /**
     * 标签
     */
    private void initTag() {
        // Tags flow across lines with 6dp spacing.
        ArmsUtils.configRecyclerView(rvTag, new FlowLayoutManager());
        rvTag.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(6)));
        shopTagListAdapter = new ShopTagListAdapter();
        rvTag.setAdapter(shopTagListAdapter);
    }

    private void setData() {
        // The address request is made before the detail check, so it is sent even when
        // auctionDetail is null.
        if (mPresenter != null) {
            mPresenter.getAddressList();
        }
        if (auctionDetail != null) {
            tvName.setText(auctionDetail.getGoodsDetail().getGoodsName());
            // Tags are one space-separated string, e.g. "new boxed" becomes two tag items. An
            // empty or null string hides the list.
            if (TextUtils.isEmpty(auctionDetail.getGoodsDetail().getGoodsTags())) {
                rvTag.setVisibility(View.GONE);
            } else {
                rvTag.setVisibility(View.VISIBLE);
                shopTagListAdapter.setNewInstance(Arrays.asList(auctionDetail.getGoodsDetail().getGoodsTags().split(" ")));
            }
            // The deposit is shown as its plain string value, with no currency formatting.
            tvPrice.setText(String.valueOf(auctionDetail.getDeposit()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llAddress:
                //选择地址
                ARouter.getInstance().build("/address/manager")
                        .withBoolean("isSelect", true)
                        .navigation(PayBondActivity.this, REQUEST_ADDRESS);
                break;
            case R.id.tvPay:
                if (auctionDetail == null) return;
                if (TextUtils.isEmpty(addressId)) {
                    ToasCustUtils.showText("请添加收货地址", 3);
                    return;
                }
                // isBillPay is a static flag shared through PayManager. Clearing it here blocks
                // later taps until payBondFail, a payment result or onDestroy sets it back.
                // isNotFastClick also drops rapid repeat taps.
                if (PayManager.isBillPay && USCommUtil.isNotFastClick()) {
                    PayManager.isBillPay = false;
                    // The checked button's tag carries the pay type code handed to PayManager.
                    RadioButton radioButton = (RadioButton) findViewById(rgPayMethod.getCheckedRadioButtonId());
                    payType = radioButton.getTag().toString();
                    payOrder();
                }
                break;
        }
    }

    /**
     * 创建订单
     */
    private void payOrder() {
        // Throws NumberFormatException if the tag is not an integer string.
        payManager.setPayType(Integer.parseInt(payType));
        if (mPresenter != null) {
            // Sends the auction id, the pay type as PayManager now holds it, and the address id to
            // create the deposit order.
            mPresenter.payBond(auctionDetail.getId(),"",payManager.getPayType(),addressId);
        }
    }

    @Override
    public void getAddressListSuc(AddressList addressList) {
        // A null response, a null list or an empty list all show the add-address prompt and leave
        // addressId unchanged.
        if (addressList == null || addressList.getList() == null || addressList.getList().size() <= 0) {
            tvAddress.setText("添加地址");
        } else {
            // The first entry in the list is used as the default address.
            AddressList.listBean addressBean = addressList.getList().get(0);
            addressId = addressBean.getId();
            // Two lines: province, city, county and street joined with no separators, then the
            // name, three spaces and the phone, with the phone in a different gray.
            tvAddress.setText(new SpanUtils()
                    .appendLine(String.format("%s%s%s%s", addressBean.getProvinceName(), addressBean.getCityName(), addressBean.getCountyName(), addressBean.getLocAddress()))
                    .setForegroundColor(mContext.getResources().getColor(R.color.app_gray33))
                    .append(String.format("%s   ", addressBean.getName()))
                    .setForegroundColor(mContext.getResources().getColor(R.color.app_gray33))
                    .append(addressBean.getPhone())
                    .setForegroundColor(mContext.getResources().getColor(R.color.app_gray99))
                    .create());
        }
    }

    @Override
    public void getAddressListFail() {
        tvAddress.setText("添加地址");
    }

    @Override
    public void payBondSuccess(PayInfo info) {
        this.payInfo = info;
        // The pay string is converted to JSON for PayManager. Setting isCreateOrderSuc afterwards
        // makes the next onResume query this order.
        payManager.payMent(GsonUtils.toJson(info.getPayStr()));
        PayManager.isCreateOrderSuc = true;
    }

    @Override
    public void payBondFail() {
        // Creating the order failed, so the pay button works again.
        PayManager.isBillPay = true;
    }

    @Override
    public void payResultSuccess(PayResult payResult) {
        // Clearing payInfo and both flags stops onResume from querying again and lets pay be
        // tapped again.
        this.payInfo = null;
        PayManager.isBillPay = true;
        PayManager.isCreateOrderSuc = false;
        // The screen closes only when the result reports success; after a failure it stays open
        // for another try.
        if (payResult.isResult()) {
            ToasCustUtils.showText("支付成功", 1);
            killMyself();
        } else {
            ToasCustUtils.showText("支付失败", 2);
        }
    }

    @Override
    public void payResultFail() {
        this.payInfo = null;
        PayManager.isBillPay = true;
        PayManager.isCreateOrderSuc = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both the static flag and this instance's payInfo must be set. A flag left set elsewhere
        // cannot trigger a query here without an order.
        if (PayManager.isCreateOrderSuc && mPresenter != null && payInfo != null) {
            mPresenter.payResult(payInfo.getOrderNo());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared flags so a later payment screen is neither blocked nor made to query.
        PayManager.isCreateOrderSuc = false;
        PayManager.isBillPay = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADDRESS:
                    // Expects the picker to return an AddressList.listBean under the key address.
                    // The text uses the same two-line format as getAddressListSuc.
                    AddressList.listBean addressBean = (AddressList.listBean) data.getSerializableExtra("address");
                    addressId = addressBean.getId();
                    tvAddress.setText(new SpanUtils()
                            .appendLine(String.format("%s%s%s%s", addressBean.getProvinceName(), addressBean.getCityName(), addressBean.getCountyName(), addressBean.getLocAddress()))
                            .setForegroundColor(mContext.getResources().getColor(R.color.app_gray33))
                            .append(String.format("%s   ", addressBean.getName()))
                            .setForegroundColor(mContext.getResources().getColor(R.color.app_gray33))
                            .append(addressBean.getPhone())
                            .setForegroundColor(mContext.getResources().getColor(R.color.app_gray99))
                            .create());
                    break;
            }
        }
    }
}
