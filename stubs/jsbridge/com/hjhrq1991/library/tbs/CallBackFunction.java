// Stand-in for JsBridge for the X5 WebView (com.hjhrq1991.library.tbs.CallBackFunction): receives the
// answer to a bridge call.
package com.hjhrq1991.library.tbs;

public interface CallBackFunction {
    void onCallBack(String data);
}
