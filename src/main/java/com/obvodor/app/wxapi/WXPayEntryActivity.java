/*
 * Receives the result of a WeChat payment and turns it into app-side effects. onCreate hands the
 * launching intent to IWXAPI, which calls onResp. For success, failure and cancel, onResp routes
 * to the mini-program order page when CustomApi.order_id is set, clears that id, and posts an
 * EventBus event tagged with the outcome. Success and cancel then show a toast and close. Any
 * other code clears the id and closes. CustomApi.order_id is static shared state that is set
 * elsewhere and used up once per result.
 */
package com.obvodor.app.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.obvodor.app.CustomApi;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * 微信支付结果页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pay_results);

        //注册
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Makes the API parse the intent and call back onResp or onReq on this activity.
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls return the newest one.
        setIntent(intent);
    }

    //返回值处理地方
    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case 0:  //支付成功时
                if (!TextUtils.isEmpty(CustomApi.order_id)) {
                    // The order id is appended to the page path, and the route is opened with mode
                    // 2 through USCommUtil.routerJump.
                    String path = "lionfish_comshop/pages/order/order&id=" + CustomApi.order_id;
                    String uri = "sh://miniprogram?userName=YOUR_MINIPROGRAM_ID&path=" + path;
                    USCommUtil.routerJump(this, uri, 2);

                }
                // Cleared after use, so a later result without a new order id does not route to
                // this order again.
                CustomApi.order_id = "";
                // Subscribers tell the outcomes apart by tag alone, because the posted payload is
                // always an empty string.
                EventBus.getDefault().post("", "extra_neighbor_wxpay_success");
                ToasCustUtils.showText("支付成功", 1);
                finish();
                break;
            case -1: //支付失败
                if (!TextUtils.isEmpty(CustomApi.order_id)) {
                    String path = "lionfish_comshop/pages/order/order&id=" + CustomApi.order_id;
                    String uri = "sh://miniprogram?userName=YOUR_MINIPROGRAM_ID&path=" + path;
                    USCommUtil.routerJump(this, uri, 2);
                }
                CustomApi.order_id = "";
                EventBus.getDefault().post("", "extra_neighbor_wxpay_fail");
                // This case does not call finish. The dialog, if one is shown, stays over this
                // activity until the back key closes it.
                if (resp.getType() == 5) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.app_tip);
                    builder.setMessage(getString(R.string.pay_result_callback_msg, "支付失败"));
                    builder.show();
                }
                break;
            case -2: //用户取消
                if (!TextUtils.isEmpty(CustomApi.order_id)) {
                    String path = "lionfish_comshop/pages/order/order&id=" + CustomApi.order_id;
                    String uri = "sh://miniprogram?userName=YOUR_MINIPROGRAM_ID&path=" + path;
                    USCommUtil.routerJump(this, uri, 2);
                }
                CustomApi.order_id = "";
                EventBus.getDefault().post("", "extra_neighbor_wxpay_cancel");
                ToasCustUtils.showText("支付取消", 3);
                finish();
                break;
            default:
                // Unrecognized codes only clear the order id and close, with no routing, event or
                // message.
                CustomApi.order_id = "";
                finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    //重写物理返回键，直接关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this result page at once instead of going through the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
