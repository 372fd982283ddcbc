/*
 * A test screen that drives a PayManager through placing an order, querying its result and
 * refunding it. initData creates the manager, registers three view callbacks and sends every
 * button's clicks to onClick. onClick builds a parameter map and, per button, stores a pay type in
 * the manager, restyles the four type buttons so one looks selected, and sends a request. The pay
 * type and order id that the manager returns are what link an order click to later query and
 * refund clicks.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.obvodor.app.R;
import com.obvodor.app.aboratory.di.component.DaggerPayTestComponent;
import com.obvodor.app.aboratory.mvp.contract.PayTestContract;
import com.obvodor.app.aboratory.mvp.presenter.PayTestPresenter;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.paymanager.PayManager;
import com.obvodor.app.paymanager.contract.IPayOrderContract;
import com.obvodor.app.paymanager.contract.IQueryResultConstract;
import com.obvodor.app.paymanager.contract.IRefundConstract;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

public class PayTestActivity extends USBaseActivity<PayTestPresenter> implements PayTestContract.View, View.OnClickListener {

    @BindView(R.id.tvPayOrder)
    TextView tvPayOrder;
    @BindView(R.id.tvUNAlipay)
    TextView tvUNAlipay;
    @BindView(R.id.tvUNWechatPay)
    TextView tvUNWechatPay;
    @BindView(R.id.tvAliPay)
    TextView tvAliPay;
    @BindView(R.id.tvWechatPay)
    TextView tvWechatPay;
    @BindView(R.id.tvPayResult)
    TextView tvPayResult;
    @BindView(R.id.tvRefund)
    TextView tvRefund;
    /**
     * Created in initData; onClick reads it for every button, so clicks rely on initData having
     * run first.
     */
    private PayManager payManager;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPayTestComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The bound TextViews must all exist in this layout, since each binding is a required
        // lookup.
        return R.layout.laboratory_activity_pay_test;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The callbacks are set on the manager before any click listener is attached, so no
        // request can start before they are in place.
        payManager = new PayManager(this);
        payManager.setPayViewCallBack(payViewCallBack);
        payManager.setRefundViewCallBack(refundViewCallBack);
        payManager.setQueryViewCallBack(queryViewCallBack);
        tvPayOrder.setOnClickListener(this);
        tvUNAlipay.setOnClickListener(this);
        tvUNWechatPay.setOnClickListener(this);
        tvAliPay.setOnClickListener(this);
        tvWechatPay.setOnClickListener(this);
        tvPayResult.setOnClickListener(this);
        tvRefund.setOnClickListener(this);
    }

    private IPayOrderContract.IPayViewCallBack payViewCallBack = new IPayOrderContract.IPayViewCallBack() {
        @Override
        public void paySuccessRefresh(Object t) {

        }

        @Override
        public void payFailefresh() {

        }
    };

    private IRefundConstract.IRefundViewCallBack refundViewCallBack = new IRefundConstract.IRefundViewCallBack() {
        @Override
        public void refundSuccessRefresh(Object t) {

        }

        @Override
        public void refundFailRefresh() {

        }
    };

    private IQueryResultConstract.IQueryViewCallBack queryViewCallBack = new IQueryResultConstract.IQueryViewCallBack() {
        @Override
        public void querySuccessRefresh(Object t) {

        }

        @Override
        public void queryFailRefresh() {

        }
    };

    @Override
    public void onClick(View v) {

        // A new map is built on every click, so a type put by one click never carries into the
        // next. The query and refund cases ignore this map and build their own.
        Map<String,Object> params=new HashMap<>();
        params.put("orderAmount",1);
        params.put("productName","com.pasq.common.base.ApiResponse@5f80db53");
        params.put("orderPeriod",30);
        params.put("remark","test");

        switch (v.getId()) {
            case R.id.tvPayOrder:
                // 使用当前选中的支付方式下单
                params.put("type",payManager.getPayType());
                payManager.payOrder("pay/app/bill/pay",params);
                break;
            case R.id.tvUNAlipay:
                // Every type button is reset first so only the clicked one ends up with the
                // selected style.
                setAllWidgetUnCheck();
                setWidgetCheck(tvUNAlipay);
                // The type is stored in the manager before ordering so later query and refund
                // clicks send the same value. For example, after tvAliPay a query sends type 5.
                payManager.setPayType(1);
                params.put("type", 1);
                payManager.payOrder("pay/app/bill/pay",params);
                break;
            case R.id.tvUNWechatPay:
                setAllWidgetUnCheck();
                setWidgetCheck(tvUNWechatPay);
                // Only stores type 2 and restyles the button. No order is sent until tvPayOrder is
                // clicked, which then puts type 2 into the map.
                payManager.setPayType(2);
                break;
            case R.id.tvAliPay:
                setAllWidgetUnCheck();
                setWidgetCheck(tvAliPay);
                payManager.setPayType(5);
                params.put("type",5);
                payManager.payOrder("pay/app/bill/pay",params);
                break;
            case R.id.tvWechatPay:
                setAllWidgetUnCheck();
                setWidgetCheck(tvWechatPay);

                payManager.setPayType(7);
                params.put("type",7);
                payManager.payOrder("pay/app/bill/pay",params);
                break;
            case R.id.tvPayResult:
                // 查询支付结果
                Map<String, Object> mapParam = new HashMap();
                // The order id and type come from the manager, not from the shared map, so the
                // query reflects the last order and the last type stored.
                mapParam.put("merchOrder", payManager.getOrderId());
                mapParam.put("type", payManager.getPayType());
                payManager.payResult("pay/app/bill/queryPay",mapParam);
                break;
            case R.id.tvRefund:
                // 退款
                Map<String, Object> mapParamRefund = new HashMap();
                // Like the query, the refund reads the order id and type from the manager at the
                // moment of the click.
                mapParamRefund.put("merchOrder", payManager.getOrderId());
                mapParamRefund.put("type", payManager.getPayType());
                payManager.payRefund("http://192.168.0.188:56889/refund",mapParamRefund);
                break;

        }
    }

    /**
     * Only the four pay-type buttons take part in the selection look; tvPayOrder, tvPayResult and
     * tvRefund keep their own style.
     */
    private void setAllWidgetUnCheck() {
        setWidgetUnCheck(tvUNAlipay);
        setWidgetUnCheck(tvUNWechatPay);
        setWidgetUnCheck(tvAliPay);
        setWidgetUnCheck(tvWechatPay);
    }

    private void setWidgetCheck(TextView textView) {
        // The selected look pairs the primary text color with the matching background;
        // setWidgetUnCheck applies the grey pair.
        textView.setTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
        textView.setBackgroundResource(R.drawable.no_border_primary5dd5c8_line);
    }

    private void setWidgetUnCheck(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.app_graybf));
        textView.setBackgroundResource(R.drawable.no_border_graybf_line);
    }
}
