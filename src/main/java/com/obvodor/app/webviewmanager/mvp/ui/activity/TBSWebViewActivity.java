/*
 * Hosts an X5 (TBS) WebView page and bridges it to native features. initData builds the URL from a
 * deep-link host and path or from the url and title extras, and appends token, platform and
 * version parameters; initWebView then configures and loads it, and initBridge registers the
 * "nativeListener" handler. Each page message names an action that is called by reflection on
 * JsNBridge, and its reply function is stored in JsNCallBack, through which later native results
 * such as uploads, contacts, ID card data and passwords return. Native events reach the page via
 * "h5Listener", and the View methods toggle toolbar controls or open pickers, players and share
 * dialogs.
 */
package com.obvodor.app.webviewmanager.mvp.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.api.ENVApi;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.imagepickermanager.ImagePicker;
import com.obvodor.app.app.widget.imagepickermanager.PASImage;
import com.obvodor.app.app.widget.imagepickermanager.PASelectImageActivity;
import com.obvodor.app.app.widget.sharemanager.ShareDialog;
import com.obvodor.app.mine.mvp.presenter.PayPasswordpresenter;
import com.obvodor.app.neighbor.mvp.AddPostManager;
import com.obvodor.app.neighbor.mvp.ui.activity.SimplePlayer;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.app.webviewmanager.mvp.contract.TBSWebViewContract;
import com.obvodor.app.webviewmanager.mvp.jsbridge.JsNBridge;
import com.obvodor.app.webviewmanager.mvp.jsbridge.JsNCallBack;
import com.obvodor.app.webviewmanager.mvp.jsbridge.NJsBridge;
import com.obvodor.app.webviewmanager.mvp.ui.UploadImgManager;
import com.hjhrq1991.library.tbs.BridgeHandler;
import com.hjhrq1991.library.tbs.CallBackFunction;
import com.hjhrq1991.library.tbs.DefaultHandler;
import com.hjhrq1991.library.tbs.SimpleBridgeWebViewClientListener;
import com.hjhrq1991.library.tbs.TbsBridgeWebView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kernal.idcard.android.ResultMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Generic over the presenter so subclasses can supply their own; image selection results arrive
 * through the PASelectImageActivity callbacks, and the page-facing actions come from
 * TBSWebViewContract.View and WebViewCallback.
 */
public class TBSWebViewActivity<P extends IPresenter> extends PASelectImageActivity<P> implements TBSWebViewContract.View, WebViewCallback {

    protected TbsBridgeWebView webView;
    protected ProgressBar progressBar;
    protected TextView tvClose;
    protected ImageView ivRight;
    /**
     * Text button whose label comes from extendButtonTitle in refreshNativeUI; tapping it only
     * notifies the page through nJsBridge.
     */
    TextView tvRight;
    protected ImageView ivRight2;
    ImageView ivRight3;
    protected Toolbar toolbar;
    protected ImageView ivLeft;


    /**
     * Final page address; once initData passes its empty check it always carries the token,
     * softtype and versionName query parameters, and initBridge adds it to every request it
     * forwards to JsNBridge.
     */
    protected String url;
    protected String title;
    protected TextView toolbar_title;
    /**
     * Share data for the toolbar share button, set only by refreshNativeUI when showShareButton is
     * not "0"; null until the page sends it.
     */
    protected String shareTitle;
    protected String shareContent;
    protected String shareUrl;
    // 特定跳转 首页跳转String
    protected String shareMessage;

    /**
     * Pending file-chooser callbacks, one from the single-Uri openFileChooser and one from
     * onShowFileChooser; each is answered once and then cleared, so later image selections fall
     * through to the bridge upload path.
     */
    protected ValueCallback<Uri> valueCallback;
    protected ValueCallback<Uri[]> filePathCallback;
    /**
     * Non-null only while a full-screen video view is shown; showCustomView declines a second view
     * while it is set, and hideCustomView uses it as its guard.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared match-parent params, used both for the fullscreen holder on the decor view and for
     * the video view inside it.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.webview_activity_tbsweb_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Deep links take priority: a launching Uri with a host selects a preset page, otherwise
        // the url and title extras are used. Example: host "webview" with path "/takewater" loads
        // Api.WATER_URL titled "取水".
        if (getIntent().getData() != null && getIntent().getData().getHost() != null) {
            if (getIntent().getData().getHost().equals("mycoupon")) {//我的卡券
                url = Api.INTEGRAL_URL + "/myCoupon?userId=" + LoginInfoManager.INSTANCE.getUserId();
                title = "我的卡券";
            } else if (getIntent().getData().getHost().equals("webview")) {
                switch (getIntent().getData().getPath()) {
                    case "/houserent"://房屋租赁
                        url = ENVApi.NEIGHBOR_H5_URL + "houseRental/list";
                        title = "房屋租赁";
                        break;
                    case "/houseservice"://家政服务
                        url = Api.HOUSE_SERVICE;
                        title = "家政服务";
                        break;
                    case "/garbagecollection"://废品回收
                        url = ENVApi.NEIGHBOR_H5_URL + "garbageCollection/owner/home";
                        title = "废品回收";
                        break;
                    case "/garbagecollectionorder"://废品回收订单
                        url = ENVApi.NEIGHBOR_H5_URL + "garbageCollection/owner/myOrder";
                        title = "废品回收订单";
                        break;
                    case "/takewater"://取水
                        url = Api.WATER_URL;
                        title = "取水";
                        break;
                    case "/charge"://国网充电
                        url = Api.ELECTRIC_URL;
                        title = "国网充电";
                        break;
                    case "/housekeeper"://社区管家
                        url = ENVApi.NEIGHBOR_H5_URL + "housekeeper";
                        title = "社区管家";
                        break;
                    case "/mycoupon"://优惠券
                        url = ENVApi.NEIGHBOR_H5_URL + "myCoupon";
                        title = "优惠券";
                        break;
                    // Only the listed paths map to pages; any other path shows a toast and closes
                    // the activity, leaving url null.
                    default:
                        ToasCustUtils.showText("当前社区暂未开通，敬请期待！", 3);
                        killMyself();
                        break;
                }
            }
        } else {
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
        }
        setTitle(title);//标题
        // Catches every case without a page: an unknown deep-link host or path, or a missing url
        // extra. Returning here means initWebView and initBridge only ever run with a URL.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        if (url.indexOf("?") > 0) {
            url = url + "&token=" + LoginInfoManager.INSTANCE.getToken() + "&softtype=android&versionName=" + AppUtils.getAppVersionName();
        } else {
            url = url + "?token=" + LoginInfoManager.INSTANCE.getToken() + "&softtype=android&versionName=" + AppUtils.getAppVersionName();
        }
        // initWebView starts loading the URL, and initBridge then registers the handler that the
        // page uses to call native code.
        initWebView();
        initBridge();
        tvClose.setOnClickListener(v -> finish());
        ivRight.setOnClickListener(v -> refresh());
        // The dialog gets whatever share fields refreshNativeUI last stored.
        ivRight2.setOnClickListener(v -> {
            new ShareDialog(TBSWebViewActivity.this, shareUrl, shareContent, shareTitle, false).show();
        });
        ivRight3.setOnClickListener(v -> ARouter.getInstance().build("/index/scan").navigation());

        // Copies the WebView's current address, which can differ from url after in-page
        // navigation, to the clipboard. Returning false leaves the long click unconsumed.
        toolbar_title.setOnLongClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(webView.getUrl());
            return false;
        });

        tvRight.setOnClickListener(view -> {
            nJsBridge(NJsBridge.INSTANCE.nJsTitleRightTextClick());
        });
    }

    /**
     * 设置WebView
     */
    protected void initWebView() {
        // Keeps a back handler that a subclass may already have attached to ivLeft; otherwise the
        // icon goes through onBackPressed, which steps back in WebView history first.
        if (!ivLeft.hasOnClickListeners()) ivLeft.setOnClickListener(v -> onBackPressed());
        // Page lifecycle and URL routing go to MyWebViewClient; titles, progress, file choosing,
        // geolocation and full-screen video go to MyWebChromeClient.
        webView.setBridgeWebViewClientListener(new MyWebViewClient(webView));
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setDefaultHandler(new DefaultHandler());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Mixed content mode exists only from Lollipop on; this setting lets an HTTPS page load
        // HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setBlockNetworkImage(false);
        // 清除漏洞
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.loadUrl(url);
    }

    protected void initBridge() {
        // Single entry point for page-to-native calls. The JSON's "action" names a JsNBridge
        // method. The reply function is stored under that action so a later native result can
        // answer the page. The page url is added to the JSON, and the method is called
        // reflectively with the context, the JSON text and the function. Example: {"action":"X"}
        // calls JsNBridge.X(mContext, "{\"action\":\"X\",\"url\":\"...\"}", function).
        webView.registerHandler("nativeListener", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    String action = new JSONObject(data).getString("action");
                    JsNCallBack.INSTANCE.addCallBack(action, function);
                    JSONObject jsonObject = new JSONObject(data);
                    jsonObject.put("url", url);
                    ReflectUtils.reflect(JsNBridge.class)
                            .newInstance()
                            .method(action, mContext, jsonObject.toString(), function);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends a native event to the page through its "h5Listener" handler; the page's reply is
     * ignored.
     */
    protected void nJsBridge(String data) {
        webView.callHandler("h5Listener", data, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped before the switch, so no bridge callback fires for them.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            // ID card recognition result: the bundle holds the parsed ResultMessage and image
            // paths, and only the first path is passed on with the message. A missing bundle shows
            // the error extra in a toast instead.
            case JsNBridge.REQUEST_CODE_OCR:
                if (data != null) {
                    Bundle resultBundle = data.getBundleExtra("resultbundle");
                    if (resultBundle != null) {
                        ResultMessage resultMessage = (ResultMessage) resultBundle.getSerializable("resultMessage");
                        String[] picpath = resultBundle.getStringArray("picpath");
                        recIDCard(resultMessage, picpath[0]);
                    } else {
                        ToastUtils.showShort("识别失败" + data.getStringExtra("error"));
                    }
                }
                break;
            // Contact picker result from selectContact. The chosen row's name and number are read,
            // spaces are stripped from the number (for example "138 0000 0000" becomes
            // "13800000000"), and both go back to the page with the number as a one-element array.
            case JsNBridge.REQUEST_SELECT_PHONE_NUMBER://h5读取通讯录返回
                Uri contactData = data.getData();
                String[] contacts = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                Cursor cursor = getContentResolver().query(contactData, contacts, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int displayNameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    int phoneNumberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String displayName = cursor.getString(displayNameIndex);
                    String phoneNumber = cursor.getString(phoneNumberIndex);
                    String[] phones = new String[]{phoneNumber.replaceAll(" ", "")};
                    JsNCallBack.INSTANCE.jsNGetCNContact(displayName, phones);
                    cursor.close();
                }
                break;
        }

    }

    private void recIDCard(ResultMessage resultMessage, String data) {
        JsNCallBack.INSTANCE.jsNReturnCard(resultMessage, data);
    }

    @Override
    public void onSelectImageSuccessSingle(PASImage image) {
        //内嵌上传委托队列
        if (valueCallback != null) {
            valueCallback.onReceiveValue(Uri.fromFile(new File(image.getCompressPath())));
            valueCallback = null;
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(image.getCompressPath()))});
            filePathCallback = null;
        } else {
            if (TextUtils.isEmpty(image.getCompressPath())) {
                JsNCallBack.INSTANCE.jsNReturnImage("");
                return;
            }
            List<PASImage> images = new ArrayList<>();
            images.add(image);
            // Upload is asynchronous; the page hears about the image only when uploadComplete
            // delivers the picId.
            UploadImgManager.INSTANCE.uploadPic(this, images, new UploadImgManager.UploadListener() {
                @Override
                public void uploadComplete(String picId) {
                    JsNCallBack.INSTANCE.jsNReturnImage(picId);
                }
            });
        }
    }

    @Override
    public void onSelectImageFail(String message) {
        //内嵌上传委托队列
        if (valueCallback != null || filePathCallback != null) {
            if (valueCallback != null) valueCallback.onReceiveValue(null);
            if (filePathCallback != null) filePathCallback.onReceiveValue(null);
            valueCallback = null;
            filePathCallback = null;
        } else {
            JsNCallBack.INSTANCE.jsNReturnImage("");
            JsNCallBack.INSTANCE.jsNReturnImagesPic("");
        }
    }

    @Override
    public void onSelectImageSuccessMultiple(List<PASImage> images) {
        if (images != null && !images.isEmpty()) {
            UploadImgManager.INSTANCE.uploadPic(this, images, new UploadImgManager.UploadListener() {
                @Override
                public void uploadComplete(String picId) {
                    JsNCallBack.INSTANCE.jsNReturnImagesPic(picId);
                }
            });
        } else {
            JsNCallBack.INSTANCE.jsNReturnImagesPic("");
        }
    }

    @Override
    public void onNetConnected(String connectionType) {
        showContentLayout();
        refresh();
    }

    @Override
    public void onNetDisconnected() {
        showEmptyLayout();
    }

    /**
     * mLoadingLayout is looked up lazily; if the layout has no loadingLayout view, the empty state
     * is skipped without error.
     */
    @Override
    public void showEmptyLayout() {
        if (mLoadingLayout == null) {
            mLoadingLayout = findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyText("请检查网络")
                    .showEmpty();
        }
    }

    /**
     * Reached from onReceivedError; the retry button reloads through retryLoad and refresh.
     */
    @Override
    public void showErrorLayout() {
        if (mLoadingLayout == null) {
            mLoadingLayout = findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setErrorText("加载失败，点击刷新")
                    .setRetryListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            retryLoad();
                        }
                    }).showError();
        }
    }

    @Override
    protected void retryLoad() {
        refresh();
    }

    /**
     * Hardware back and the toolbar back icon share this path: step back in WebView history, and
     * close only when there is none.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    public void back() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Puts the page's full-screen video view into a black FullscreenHolder on top of the decor
     * view and hides the status bar. If a view is already shown, the new request is declined at
     * once through its own onCustomViewHidden and nothing changes. The callback is kept so
     * hideCustomView can tell the page when full screen ends.
     */
    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    /**
     * FLAG_FULLSCREEN is the mask, so false sets the flag and true clears it by writing 0 under
     * that mask.
     */
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black backdrop for full-screen video; onTouchEvent returns true, so touches that reach it
     * are consumed instead of passing to the WebView beneath.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    private class MyWebViewClient extends SimpleBridgeWebViewClientListener {
        MyWebViewClient(TbsBridgeWebView webView) {
            super();
        }

        /**
         * Reset to 0 on each page start and set by onReceivedError; onPageFinished shows the
         * content layout only while it is still 0, so an error layout is not overwritten.
         */
        int errorCode;

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            errorCode = 0;
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (errorCode == 0) {
                showContentLayout();
            }
            onPageFinishedNotify();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The error is recorded before the error layout is shown, because a following
            // onPageFinished checks it.
            this.errorCode = errorCode;
            showErrorLayout();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        /**
         * Returning true means the URL was handled here and the WebView must not load it; false or
         * the super call lets normal loading continue. The checks run top to bottom, and the first
         * matching prefix wins.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("获取url", url);
            if (url == null) return false;
            // tel: links open the dialer through ACTION_VIEW.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
            if (url.startsWith("upwrp://")) {//银联协议
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    webView.loadUrl(url);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            // alipay and weixin prefixes are always claimed, even when no app handles them, in
            // which case a toast reports it. The weixin branch also steps the WebView back one
            // entry before leaving.
            if (url.startsWith("alipay")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    ToastUtils.showShort("未检测到支付宝客户端，请安装后重试。");
                }
                return true;
            }
            if (url.startsWith("weixin")) {
                try {
                    webView.goBack();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    ToastUtils.showShort("未检测到微信客户端，请安装后重试。");
                }
                return true;
            }
            // This payment check URL is reloaded here with a fixed Referer header instead of being
            // loaded normally.
            if (url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb")) {
                HashMap<String, String> map = new HashMap<>(1);
                map.put("Referer", "https://www.neighborhood.example");
                webView.loadUrl(url, map);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean onReceivedSslError(WebView view, SslErrorHandler handler, SslError e) {
            // Every certificate error cancels the load; no SSL error is ever bypassed.
            handler.cancel();
            return true;
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            LogUtils.i("获取标题", title);
            // Document titles replace the title set in initData unless they start with "http",
            // which leaves the previous title in place.
            if (title != null && !title.startsWith("http")) {
                toolbar_title.setText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            // Every origin's geolocation request is granted, and the third argument makes the
            // WebView retain that decision.
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            callback.invoke(origin, true, true);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
            filePathCallback = uploadMsg;
            ImagePicker.INSTANCE.initSingle(TBSWebViewActivity.this);
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Older single-Uri variant, answered through valueCallback by the same image-selection
            // callbacks.
            valueCallback = uploadMsg;
            ImagePicker.INSTANCE.initSingle(TBSWebViewActivity.this);
        }

        @Override
        public View getVideoLoadingProgressView() {
            FrameLayout frameLayout = new FrameLayout(mContext);
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }
    }

    /**
     * Reverses showCustomView: restores the status bar, removes the holder, clears the state and
     * then informs the page through the saved callback. The customView guard makes a repeat call a
     * no-op.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinishedNotify() {

    }

    @Override
    public void showToolBar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideToolBar() {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void showShare() {
        ivRight2.setVisibility(View.VISIBLE);
        ivRight2.setImageResource(R.mipmap.web_share_icon);
    }

    @Override
    public void hideShare() {
        ivRight2.setVisibility(View.GONE);
    }

    /**
     * Shares from the injected shareMessage JSON. Nothing happens when shareMessage is empty or
     * shareUrl is absent or null. shareContext, shareTitle, imgUrl and shareType must all be
     * present, because getString throws on a missing key and the catch skips the dialog. Example:
     * {"shareUrl":"u","shareContext":"c","shareTitle":"t","imgUrl":"i","shareType":"1"} calls
     * showShareDialog("u", "c", true).
     */
    @Override
    public void share() {
        if (TextUtils.isEmpty(shareMessage)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(shareMessage);
            String shareUrl;
            String shareContext;
            if (jsonObject.has("shareUrl") && !jsonObject.isNull("shareUrl")) {
                shareUrl = jsonObject.getString("shareUrl");
            } else {
                return;
            }
            shareContext = jsonObject.getString("shareContext");
            jsonObject.getString("shareTitle");
            jsonObject.getString("imgUrl");
            jsonObject.getString("shareType");

            if (shareContext == null) {
                shareContext = "";
            }

            showShareDialog(shareUrl, shareContext, true);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shareJsN(JSONObject jsonObject) {
        try {
            String shareUrl;
            String shareContext;
            if (jsonObject.has("shareUrl") && !jsonObject.isNull("shareUrl")) {
                shareUrl = jsonObject.getString("shareUrl");
            } else {
                return;
            }
            shareContext = jsonObject.getString("shareContext");
            jsonObject.getString("shareTitle");
            jsonObject.getString("imgUrl");

            if (shareContext == null) {
                shareContext = "";
            }

            showShareDialog(shareUrl, shareContext, true);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {
        webView.reload();
    }

    /**
     * Event bus subscriber: a card exchange success elsewhere in the app reloads the page on the
     * main thread; the message is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_card_exchange_success")
    private void setHasPassword(String msg) {
        refresh();
    }

    @Override
    public void refreshNativeUI(JSONObject object) {
        LogUtils.i("导航栏显示", object.toString() + " --");
        try {
            String value = object.getString("showShareButton");
            if (value.equals("0")) {
                ivRight2.setVisibility(View.GONE);
            } else {
                ivRight2.setVisibility(View.VISIBLE);
                ivRight2.setImageResource(R.mipmap.web_share_icon);
                shareTitle = object.getString("shareTitle");
                shareContent = object.getString("shareContent");
                shareUrl = object.getString("shareUrl");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            String value = object.getString("showRefreshButton");
            if (value.equals("0")) {
                ivRight.setVisibility(View.GONE);
            } else {
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(R.mipmap.web_refresh_icon);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            String value = object.getString("showBackButton");
            if (value.equals("0")) {
                ivLeft.setVisibility(View.GONE);
            } else {
                ivLeft.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            String value = object.getString("showCloseButton");
            if (value.equals("0")) {
                tvClose.setVisibility(View.GONE);
            } else {
                tvClose.setVisibility(View.VISIBLE);
                tvClose.setText("关闭");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            String value = object.getString("showNavigationBar");
            if (value.equals("0")) {
                hideToolBar();
            } else {
                showToolBar();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            String value = object.getString("showScanButton");
            if (value.equals("0")) {
                ivRight3.setVisibility(View.GONE);
            } else {
                ivRight3.setVisibility(View.VISIBLE);
                ivRight3.setImageResource(R.mipmap.index_scan_icon);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // An empty extendButtonTitle hides the text button; a missing key leaves it as it was.
            String value = object.getString("extendButtonTitle");
            if (TextUtils.isEmpty(value)) {
                tvRight.setVisibility(View.GONE);
            } else {
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void getCNContact() {
        selectContact();
    }

    @Override
    public void getNQRCode() {
        ARouter.getInstance().build("/index/scan")
                .withInt("type", 1)
                .navigation();
    }

    @Override
    public void playVideo(JSONObject jsonObject) {
        String videoUrl = "";
        String progress = "";
        try {
            videoUrl = jsonObject.getString("videoUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            progress = jsonObject.getString("progress");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(this, SimplePlayer.class);
        intent.putExtra("url", videoUrl);
        intent.putExtra("progress", progress);
        startActivity(intent);
    }

    @Override
    public void downloadResourec(JSONObject jsonObject) {
        LogUtils.i("图片下载", "图片下载");
        try {
            USCommUtil.showSavePicOrVideoDialog(this, jsonObject.getString("resourceUrl"), jsonObject.getInt("type"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openPage(JSONObject jsonObject) {
        String path = "";
        try {
            path = jsonObject.getString("path");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri uri = Uri.parse(path);
        if ("neighborPost".equals(uri.getHost())) {
            String postType = uri.getQueryParameter("postType");
            uri.getQueryParameter("presentType");
            String moduleId = uri.getQueryParameter("activityId");
            AddPostManager.INSTANCE.addPost(this, postType, moduleId);
        } else {
            USCommUtil.routerJump(mContext, path, 2);
        }
    }

    @Override
    public void payPassword(JSONObject jsonObject) {
        int type = -1;
        String countyId = "";

        try {
            type = jsonObject.getInt("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            countyId = jsonObject.getString("money");
        } catch (Exception e) {
            e.printStackTrace();
        }
        PayPasswordpresenter.INSTANCE.hasPassword(TBSWebViewActivity.this, this, type, countyId, 2);
        PayPasswordpresenter.INSTANCE.setOnClickPasswordFinish(new PayPasswordpresenter.onClickPasswordFinish() {
            @Override
            public void onPasswordFinishClick(String password) {
                JsNCallBack.INSTANCE.jsNReturnPayPassword(USCommUtil.passwordMD5ToString(password));
            }
        });
    }

    @Override
    public void previewResource(JSONObject jsonObject) {
        /*
         * type 类型: 0图片,1视频
         */
        String videoUrl = "";
        double progress = 0;
        int type = 0;
        int currentIndex = 0;
        List<String> imageList = new ArrayList<>();

        try {
            videoUrl = jsonObject.getString("videoUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            progress = jsonObject.getDouble("progress");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            type = jsonObject.getInt("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            currentIndex = jsonObject.getInt("currentIndex");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("imageList");
            for (int i = 0; i < jsonArray.length(); i++) {
                imageList.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (type == 0) {
            ImagePreview.getInstance()
                    .setContext(this)
                    .setIndex(currentIndex)
                    .setShowDownButton(false)
                    .setEnableDragClose(true)
                    .setEnableUpDragClose(true)
                    .setImageList(imageList)
                    .start();
        } else {
            Intent intent = new Intent(this, SimplePlayer.class);
            intent.putExtra("url", videoUrl);
            intent.putExtra("progress", progress);
            startActivity(intent);
        }

    }

    /**
     * 选择联系人
     */
    public void selectContact() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("vnd.android.cursor.dir/phone_v2");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, JsNBridge.REQUEST_SELECT_PHONE_NUMBER);
        }
    }

    /**
     * After a login elsewhere in the app, the page is reloaded on the main thread; the message is
     * ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_app_login_success_refresh")
    private void refreshData(String msg) {
        refresh();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }
}
