// Stand-in for JsBridge for the X5 WebView (com.hjhrq1991.library.tbs.BridgeHandler): handles a call
// from the page and may answer through the function.
package com.hjhrq1991.library.tbs;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
