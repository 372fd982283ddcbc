/*
 * Runs one payment from order to result. payOrder asks the server for an order through
 * PayManagerPresenter, stores its orderNo and hands its pay string to payMent. payMent sends the
 * string to the WeChat SDK for pay types 2 and 7 and to Alipay's PayTask for every other type.
 * Alipay's answer comes back on a worker thread and is posted to handler, which turns it into
 * paySuccess or payFail. payResult and payRefund only forward server answers to the query and
 * refund view callbacks, which must be set before the answers arrive; the static flags are shared
 * by every instance.
 */
package com.obvodor.app.paymanager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvodor.app.paymanager.api.PayTypeTags;
import com.obvodor.app.paymanager.contract.IPayOrderContract;
import com.obvodor.app.paymanager.contract.IQueryResultConstract;
import com.obvodor.app.paymanager.contract.IRefundConstract;
import com.obvodor.app.paymanager.di.component.DaggerPayManagerComponent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.util.Map;

import javax.inject.Inject;

/**
 * Pays through the chosen channel: creates the order on the server, then hands its pay string to
 * the channel's SDK (types 2 and 7 WeChat, the others Alipay). Results reach the view callbacks;
 * the screens read the static flags to know whether an order is open and whether a new one may be
 * started.
 */
public class PayManager {

    /**
     * Set once an order was created and handed to a payment app; the screens then query its
     * result when they come back.
     */
    public static boolean isCreateOrderSuc = false;
    /**
     * False while an order is being created, so a second tap starts no second order.
     */
    public static boolean isBillPay = true;

    /**
     * Filled by the component built in the constructor, so it can be used as soon as construction
     * ends.
     */
    @Inject
    PayManagerPresenter payManagerPresenter;

    private final Activity activity;
    private int payType;
    private String orderId;
    private IPayOrderContract.IPayViewCallBack payViewCallBack;
    private IRefundConstract.IRefundViewCallBack refundViewCallBack;
    private IQueryResultConstract.IQueryViewCallBack queryViewCallBack;

    /**
     * Alipay answers on its own thread; its result comes back here as SDK_PAY_FLAG.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only SDK_PAY_FLAG messages are handled. A null map, or any resultStatus other than
            // "9000", goes to payFail; on success the whole result map reaches the view as the
            // order object.
            if (msg.what == PayTypeTags.SDK_PAY_FLAG) {
                Map<String, String> result = (Map<String, String>) msg.obj;
                if (result != null && TextUtils.equals("9000", result.get("resultStatus"))) {
                    paySuccess(result);
                } else {
                    payFail();
                }
            }
        }
    };

    /**
     * The activity serves as the context for every server request and for both payment SDKs.
     */
    public PayManager(Activity activity) {
        this.activity = activity;
        DaggerPayManagerComponent.create().inject(this);
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setPayViewCallBack(IPayOrderContract.IPayViewCallBack payViewCallBack) {
        this.payViewCallBack = payViewCallBack;
    }

    public void setRefundViewCallBack(IRefundConstract.IRefundViewCallBack refundViewCallBack) {
        this.refundViewCallBack = refundViewCallBack;
    }

    public void setQueryViewCallBack(IQueryResultConstract.IQueryViewCallBack queryViewCallBack) {
        this.queryViewCallBack = queryViewCallBack;
    }

    /**
     * Creates the order at url; its answer carries orderNo and the pay string for the payment app.
     */
    public void payOrder(String url, Map<String, Object> params) {
        // On success, orderId and isCreateOrderSuc are set before payMent runs, so they stay set
        // even when the payment app then refuses the request at once. A rejected answer or a
        // failed request goes straight to payFail.
        payManagerPresenter.payOrder(activity, url, params, new IPayOrderContract.IPayResultCallBack() {
            @Override
            public void paySuccessResult(Object order) {
                // The cast holds because PayManagerPresenter passes the answer's data as a
                // JsonObject.
                JsonObject data = (JsonObject) order;
                // string() gives "" for a missing orderNo and "1024" for the number 1024.
                orderId = string(data.get("orderNo"));
                isCreateOrderSuc = true;
                payMent(string(data.get("payStr")));
            }

            @Override
            public void payFailResult() {
                payFail();
            }
        });
    }

    public void payResult(String url, Map<String, Object> params) {
        // The query answer only goes to the query view callback; without one it is dropped.
        payManagerPresenter.payResult(activity, url, params, new IQueryResultConstract.IQueryResultCallBack() {
            @Override
            public void querySuccessResult(Object order) {
                if (queryViewCallBack != null) queryViewCallBack.querySuccessRefresh(order);
            }

            @Override
            public void queryFaliResult() {
                if (queryViewCallBack != null) queryViewCallBack.queryFailRefresh();
            }
        });
    }

    public void payRefund(String url, Map<String, Object> params) {
        // The refund answer only goes to the refund view callback; without one it is dropped.
        payManagerPresenter.payRefund(activity, url, params, new IRefundConstract.IRefundResultCallBack() {
            @Override
            public void refundSuccessResult(Object order) {
                if (refundViewCallBack != null) refundViewCallBack.refundSuccessRefresh(order);
            }

            @Override
            public void refundFailResult() {
                if (refundViewCallBack != null) refundViewCallBack.refundFailRefresh();
            }
        });
    }

    /**
     * Hands the pay string to the payment app of the current type. WeChat reports through
     * WXPayEntryActivity; a request WeChat does not take (no app, bad string) fails at once.
     */
    public void payMent(String payInfo) {
        // Any other type goes to Alipay, including 0 when setPayType was never called.
        if (payType == 2 || payType == 7) {
            try {
                // A pay string that is empty or not a JSON object throws here and ends in payFail;
                // missing keys become empty strings through optString.
                JSONObject json = new JSONObject(payInfo);
                PayReq req = new PayReq();
                req.appId = json.optString("appid");
                req.partnerId = json.optString("partnerid");
                req.prepayId = json.optString("prepayid");
                req.packageValue = json.optString("package");
                req.nonceStr = json.optString("noncestr");
                req.timeStamp = json.optString("timestamp");
                req.sign = json.optString("sign");
                IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
                // The app id from the same pay string is registered with the SDK before the
                // request is sent.
                api.registerApp(req.appId);
                // When sendReq returns false, WeChat took nothing and no result will come back, so
                // the failure is reported now.
                if (!api.sendReq(req)) {
                    payFail();
                }
            } catch (Exception e) {
                e.printStackTrace();
                payFail();
            }
        } else {
            // payV2 runs on its own thread, and its result map is posted to handler so that the
            // view callbacks run on the main looper.
            new Thread(() -> {
                Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
                Message msg = new Message();
                msg.what = PayTypeTags.SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }).start();
        }
    }

    private void paySuccess(Object order) {
        // Allows a new order again, as payFail does; isCreateOrderSuc is left as it is.
        isBillPay = true;
        if (payViewCallBack != null) payViewCallBack.paySuccessRefresh(order);
    }

    /**
     * The order stays unpaid: a new one may be started.
     */
    private void payFail() {
        isBillPay = true;
        if (payViewCallBack != null) payViewCallBack.payFailefresh();
    }

    /**
     * A missing element and JSON null both give "". A primitive gives its text, so 5 gives "5"; an
     * object or array gives its JSON text.
     */
    private static String string(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
