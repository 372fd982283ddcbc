package com.obvodor.app.paymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.aboratory.mvp.ui.activity.PayTestActivity;
import com.obvodor.app.paymanager.contract.IPayOrderContract;
import com.obvodor.app.paymanager.contract.IQueryResultConstract;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;
import java.util.Map;

/**
 * A WeChat payment: the order is created, no payment app takes it, so it ends unpaid and the
 * server's answer to the query says so.
 */
@RunWith(AppTestRunner.class)
public class PaymentTest {

    @Test
    public void paymentEndsUnpaid() {
        Application app = ApplicationProvider.getApplicationContext();
        PayTestActivity screen = AppDriver.open(new Intent(app, PayTestActivity.class));
        boolean[] failed = {false};
        Object[] queried = {null};
        PayManager payManager = new PayManager(screen);
        payManager.setPayViewCallBack(new IPayOrderContract.IPayViewCallBack() {
            @Override public void paySuccessRefresh(Object order) { }
            @Override public void payFailefresh() { failed[0] = true; }
        });
        payManager.setQueryViewCallBack(new IQueryResultConstract.IQueryViewCallBack() {
            @Override public void querySuccessRefresh(Object order) { queried[0] = order; }
            @Override public void queryFailRefresh() { }
        });
        payManager.setPayType(7);
        Map<String, Object> params = new HashMap<>();
        params.put("type", 7);
        params.put("orderAmount", 1);
        PayManager.isBillPay = false;

        payManager.payOrder("pay/app/bill/pay", params);

        assertTrue(AppDriver.waitUntil(() -> failed[0]));
        assertTrue(PayManager.isBillPay);
        assertFalse(payManager.getOrderId().isEmpty());
        Map<String, Object> query = new HashMap<>();
        query.put("orderNo", payManager.getOrderId());
        query.put("type", 7);
        payManager.payResult("pay/app/bill/queryPay", query);
        assertTrue(AppDriver.waitUntil(() -> queried[0] != null));
        assertEquals(0, ((JsonObject) queried[0]).get("payStatus").getAsInt());
    }
}
