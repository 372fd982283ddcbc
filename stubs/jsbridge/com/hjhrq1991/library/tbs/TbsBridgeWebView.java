// Stand-in for JsBridge for the X5 WebView (com.hjhrq1991.library.tbs.TbsBridgeWebView): an X5 WebView
// with a two-way bridge. After each page load it adds window.WebViewJavascriptBridge to the page
// (registerHandler(name, fn(data, reply)), callHandler(name, data, callback), send(data, callback))
// and fires the document event "WebViewJavascriptBridgeReady". Page calls reach the handler
// registered here under that name (the default handler when none is named); callHandler runs the
// page's handler of that name and hands its reply to the callback. The page talks to this side
// through a JavaScript interface; calls made before the page is ready wait for it.
package com.hjhrq1991.library.tbs;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TbsBridgeWebView extends WebView {
    private static final String NATIVE = "__TbsBridge";
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},seq=0;"
            + "function keep(cb){if(!cb)return '';var id='cb_'+(++seq)+'_'+Date.now();callbacks[id]=cb;return id;}"
            + "function str(d){return d==null?'':String(d);}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,f){handlers[n]=f;},"
            + "callHandler:function(n,d,cb){" + NATIVE + ".send(n,str(d),keep(cb));},"
            + "send:function(d,cb){" + NATIVE + ".send('',str(d),keep(cb));},"
            + "_callback:function(id,d){var cb=callbacks[id];delete callbacks[id];if(cb)cb(d);},"
            + "_handle:function(n,d,id){var reply=function(r){if(id)" + NATIVE + ".respond(id,str(r));};"
            + "var f=handlers[n];if(f)f(d,reply);else reply('');}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final List<String> pendingScripts = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private SimpleBridgeWebViewClientListener listener = new SimpleBridgeWebViewClientListener();
    private boolean bridgeReady;
    private long callSeq;

    public TbsBridgeWebView(Context context) {
        super(context);
        init();
    }

    public TbsBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // The page reaches this side through this JavaScript interface, unlike the JsBridge
        // library, which sends page messages as URLs of its own scheme and catches them in
        // shouldOverrideUrlLoading; so here every URL load goes on to the listener.
        addJavascriptInterface(new NativeSide(), NATIVE);
        setWebViewClient(new BridgeClient());
    }

    public void setBridgeWebViewClientListener(SimpleBridgeWebViewClientListener listener) {
        this.listener = listener != null ? listener : new SimpleBridgeWebViewClientListener();
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "";
        if (callBack != null) {
            id = "native_" + (++callSeq);
            responseCallbacks.put(id, callBack);
        }
        runScript("WebViewJavascriptBridge._handle(" + JSONObject.quote(handlerName) + ","
                + JSONObject.quote(data == null ? "" : data) + "," + JSONObject.quote(id) + ");");
    }

    private void runScript(String script) {
        if (!bridgeReady) {
            pendingScripts.add(script);
            return;
        }
        evaluateJavascript(script, null);
    }

    /** Called by the page, on the bridge's own thread; handled on the main thread. */
    private final class NativeSide {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            main.post(() -> {
                BridgeHandler handler = handlerName == null || handlerName.isEmpty() ? defaultHandler : handlers.get(handlerName);
                CallBackFunction reply = callbackId == null || callbackId.isEmpty() ? answer -> { }
                        : answer -> runScript("WebViewJavascriptBridge._callback(" + JSONObject.quote(callbackId) + ","
                        + JSONObject.quote(answer == null ? "" : answer) + ");");
                if (handler != null) handler.handler(data, reply);
            });
        }

        @JavascriptInterface
        public void respond(String callbackId, String data) {
            main.post(() -> {
                CallBackFunction callBack = responseCallbacks.remove(callbackId);
                if (callBack != null) callBack.onCallBack(data);
            });
        }
    }

    private final class BridgeClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            bridgeReady = false;
            listener.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            evaluateJavascript(BRIDGE_JS, null);
            bridgeReady = true;
            List<String> waiting = new ArrayList<>(pendingScripts);
            pendingScripts.clear();
            for (String script : waiting) evaluateJavascript(script, null);
            listener.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            listener.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return listener.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return listener.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return listener.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (!listener.onReceivedSslError(view, handler, error)) super.onReceivedSslError(view, handler, error);
        }
    }
}
