/*
 * Web page screen that fetches an auth code through its presenter, appends it to a fixed service
 * URL and loads the result in a WebView. The page gets a JavaScript bridge named "czb", which can
 * open a navigation chooser and queue one extra HTTP header for the next navigation. The
 * WebViewClient sends Alipay and WeChat scheme links to external apps, and attaches a queued
 * header when it reloads a URL. Back presses walk the WebView history before closing the activity.
 */
package com.obvodor.app.webviewmanager.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.webviewmanager.di.component.DaggerTuanyouWebViewComponent;
import com.obvodor.app.webviewmanager.di.module.TuanyouWebViewModule;
import com.obvodor.app.webviewmanager.mvp.contract.TuanyouWebViewContract;
import com.obvodor.app.webviewmanager.mvp.model.entity.TuanyouResponse;
import com.obvodor.app.webviewmanager.mvp.presenter.TuanyouWebViewPresenter;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.HashMap;
import java.util.Map;

/**
 * webView and progressBar are read by initData and the clients but assigned nowhere here; they
 * must be set from the layout before initData runs.
 */
public class TuanyouWebViewActivity extends USBaseActivity<TuanyouWebViewPresenter> implements TuanyouWebViewContract.View {
    protected WebView webView;
    protected ProgressBar progressBar;
    /**
     * Shared between the JavaScript bridge and the WebViewClient; JavaScript writes the header key
     * and value into it, and the client reads and clears them.
     */
    private CustomNavigationJsObject customNavigation;

    /**
     * Builds the Dagger component with this activity as the view, which injects mPresenter before
     * initData uses it.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTuanyouWebViewComponent
                .builder()
                .appComponent(appComponent)
                .tuanyouWebViewModule(new TuanyouWebViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.webviewmanager_activity_tuanyou_web_view;
    }

    /**
     * The WebView is configured and its clients installed before the auth code request, so the URL
     * loaded in getSecretCodeSus is handled by those clients.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initWebView(webView);
        setWebViewListener();
        // Without a presenter no code is requested, and the page stays blank.
        if(mPresenter!=null){
            mPresenter.getSecretCode();
        }
    }

    /**
     * Presenter callback on success; the result's value becomes the authCode query parameter on
     * the fixed service URL.
     */
    @Override
    public void getSecretCodeSus(TuanyouResponse result) {
        String url = Api.TUANYOU_URL+"?platformType=YOUR_PLATFORM_TYPE&authCode="+result.getResult();
        LogUtils.i("获取url", Api.TUANYOU_URL);
        webView.loadUrl(url);
    }

    /**
     * Registers the bridge before any page loads, so the first page can already call startNavigate
     * and setExtraInfoHead.
     */
    private void setWebViewListener() {
        customNavigation = new CustomNavigationJsObject(this);
        webView.addJavascriptInterface(customNavigation, "czb");
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);

                // The bar is visible for every value below 100 and hidden at exactly 100, so a
                // page that never reports 100 keeps it on screen.
                if (i == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(i);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to the requesting origin for this request only, because
                // retain is false, before the default handling runs.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView3, String str) {
                LogUtils.i("获取url", str);
                if (isHaveAliPayLink(str)){
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
                        startActivity(intent);
                    }catch (Exception e){
                        ToastUtils.showShort("未检测到支付宝客户端，请安装后重试。");
                    }
                    // Returns true whether or not an app was found, so the WebView never tries to
                    // load the app scheme itself.
                    return true;
                }else if (str.startsWith("weixin")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showShort("未检测到微信客户端，请安装后重试。");
                    }
                    return true;
                }
                // A header queued by JavaScript is sent only with the next navigation: the URL is
                // reloaded with it, and the key and value are cleared straight away.
                if (customNavigation != null && customNavigation.getKey() != null) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put(customNavigation.getKey(), customNavigation.getValue());
                    webView3.loadUrl(str, extraHeaders);
                    customNavigation.setKey(null);
                    customNavigation.setValue(null);
                }
                // Runs after the header branch too, so the WebViewClient default result is
                // returned either way.
                return super.shouldOverrideUrlLoading(webView3, str);
            }
        });
    }

    /**
     * The "alipay" prefix also matches "alipays:", so any URL starting with "alipay" counts; null
     * and empty strings return false.
     */
    private boolean isHaveAliPayLink(String str) {
        return !TextUtils.isEmpty(str) && (str.startsWith("alipays:") || str.startsWith("alipay"));
    }

    /**
     * Applies JavaScript, zoom, DOM storage, geolocation and cache settings, then clears the
     * cache, so every launch starts without previously cached resources.
     */
    private void initWebView(WebView webView) {

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // File URLs cannot be loaded from this WebView.
        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);//设置可弹出窗口
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);//开启本地DOM存储
        webSettings.setGeolocationEnabled(true);//启用地理定位
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDefaultTextEncodingName("utf-8");//设置默认解码

        // Replaces the whole user-agent string with this fixed value instead of appending to the
        // default.
        webSettings.setUserAgentString("TFAndroid");


        // The true argument also clears disk-cached files, not just in-memory resources.
        webView.clearCache(true);
    }

    /**
     * Routed through back() so the hardware back key moves through page history first.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the superclass teardown; the null check covers an activity
        // closed before its views were bound.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 处理返回逻辑
     */
    public void back() {
        // Closes the activity only when the WebView has no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Exposed to page JavaScript, so its annotated methods run on a WebView background thread, not
     * the UI thread. key and value are plain fields with no synchronisation and hold at most one
     * pending header.
     */
    public static class CustomNavigationJsObject {
        private Activity activity;
        private String key;
        private String value;

        public CustomNavigationJsObject(Activity activity) {
            this.activity = activity;
        }

        /**
         * Shows a bottom sheet with two map choices; all four coordinates are passed through to
         * the map links as given, without parsing.
         */
        @JavascriptInterface
        public void startNavigate(String sLat, String sLng, String eLat, String eLng) {
            // Any empty coordinate shows a long error toast instead of the sheet.
            if (!TextUtils.isEmpty(sLat) && !TextUtils.isEmpty(sLng) && !TextUtils.isEmpty(eLat) && !TextUtils.isEmpty(eLng)) {
                new QMUIBottomSheet.BottomListSheetBuilder(activity)
                        .addItem("百度地图")
                        .addItem("高德地图")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {

                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                if ("百度地图".equals(tag)) {
                                    // With the Baidu app installed, only the destination is sent,
                                    // as lat,lng in gcj02; otherwise a driving-directions web page
                                    // with both points opens in the browser.
                                    if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("baidumap://map/navi?location=" + eLat + "," + eLng + "&coord_type=gcj02"));//坐标使用gcj02坐标系
                                        activity.startActivity(intent);
                                    }else {
                                        // Web fallback puts latitude first: sLat 38.04 and sLng
                                        // 114.51 give origin=latlng:38.04,114.51.
                                        String url = "http://api.map.baidu.com/direction?origin=latlng:" + sLat + "," + sLng + "|name:起点" +
                                                "&destination=latlng:" + eLat + "," + eLng + "|name:终点" +
                                                "&mode=driving&output=html" +
                                                "&coord_type=gcj02" +
                                                "&region=石家庄" +
                                                "&src=" + AppUtils.getAppName();

                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                        activity.startActivity(intent);
                                    }

                                } else if ("高德地图".equals(tag)) {
                                    // With the Amap app installed, the destination goes by lat and
                                    // lon parameters; otherwise its web navigation page is opened.
                                    if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=" + AppUtils.getAppName() + "&poiname=终点&lat=" + eLat + "&lon=" + eLng + "&dev=0&style=2"));
                                        // Pinning the package sends the intent only to that app,
                                        // without a chooser.
                                        intent.setPackage("com.autonavi.minimap");
                                        activity.startActivity(intent);
                                    } else {
                                        // This web link takes longitude first, unlike the Baidu
                                        // one: sLat 38.04 and sLng 114.51 give from=114.51,38.04.
                                        String url = "http://uri.amap.com/navigation?from=" + sLng + "," + sLat + ",起点&to=" + eLng + "," + eLat + ",终点&mode=car0&src=" + AppUtils.getAppName() + "&coordinate=gaode&callnative=0";
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                        activity.startActivity(intent);
                                    }
                                }
                            }
                        }).build().show();
            } else {
                Toast.makeText(activity, "有不正确的数据", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Stores one header for the next navigation only; a second call before that navigation
         * replaces the first.
         */
        @JavascriptInterface
        public void setExtraInfoHead(String key, String value) {
            setKey(key);
            setValue(value);
        }

        public String getKey() {
            return this.key;
        }

        /**
         * A null key is what tells the WebViewClient that no header is pending.
         */
        public void setKey(String str) {
            this.key = str;
        }

        public String getValue() {
            return this.value;
        }

        public void setValue(String str) {
            this.value = str;
        }
    }
}
