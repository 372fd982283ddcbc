// Stand-in for the share SDK's WechatHandlerActivity (the SDK is not served). It is opened by
// the chat client to pass a request to the app; no chat client is present here, so a start
// carries no request and the activity just closes. Subclasses override the two callbacks.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /**
     * Neither callback is ever invoked in this stub, unlike ShareSDK, which calls them with the
     * message the chat client delivers.
     */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
