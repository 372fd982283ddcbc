// Stand-in for JsBridge for the X5 WebView (com.hjhrq1991.library.tbs.DefaultHandler): handles page
// messages sent without a handler name by answering with an empty string.
package com.hjhrq1991.library.tbs;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack("");
    }
}
