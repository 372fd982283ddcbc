/*
 * Registers one applet API name; on each call it builds a WeChat PayReq from the JSON parameters
 * and hands it to WeChat. The callback reports only whether the request was sent, not whether the
 * payment succeeded.
 */
package com.obvodor.app;

import android.content.Context;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * The host API the mall applet calls to pay an order with WeChat. The order id is kept so that
 * the payment result screen (wxapi.WXPayEntryActivity) can take the user back to the applet's
 * order page.
 */
public class CustomApi extends BaseApi {

    /**
     * The order being paid, cleared by the payment result screen.
     */
    public static String order_id = "";

    public CustomApi(Context context) {
        super(context);
    }

    @Override
    public String[] apis() {
        // invoke never reads event, so it acts the same for any name routed to it.
        return new String[]{"wxPay"};
    }

    /**
     * param: order_id plus the WeChat payment fields appid, partnerid, prepayid, package, noncestr,
     * timestamp and sign.
     */
    @Override
    public void invoke(String event, JSONObject param, ICallback callback) {
        // The id is saved before sending, since the payment result comes back later on another
        // screen; optString returns an empty string for a missing key, so no field here is ever
        // null.
        order_id = param.optString("order_id");
        String appId = param.optString("appid");
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = param.optString("partnerid");
        req.prepayId = param.optString("prepayid");
        req.packageValue = param.optString("package");
        req.nonceStr = param.optString("noncestr");
        req.timeStamp = param.optString("timestamp");
        req.sign = param.optString("sign");
        // false means the request was not handed to WeChat, so the saved order id is cleared
        // before the failure is reported.
        if (api.sendReq(req)) {
            callback.onSuccess(null);
        } else {
            order_id = "";
            callback.onFail();
        }
    }
}
