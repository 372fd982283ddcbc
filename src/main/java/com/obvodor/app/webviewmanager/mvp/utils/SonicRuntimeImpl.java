/*
 * Supplies the host services that the Sonic SDK runtime asks for. It is backed by the X5 web
 * engine's CookieManager and by Timber logging. Every URL is treated as a Sonic URL and the
 * network is always reported valid, so Sonic handles every page whatever the connectivity. Cookies
 * are read and written through the shared CookieManager, and responses are wrapped as X5
 * WebResourceResponse objects. Toast and error notifications are accepted but do nothing.
 */
package com.obvodor.app.webviewmanager.mvp.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.sonic.sdk.SonicRuntime;
import com.tencent.sonic.sdk.SonicSessionClient;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * SonicRuntime interface implement class.
 */
public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Context context) {
        super(context);
    }

    @Override
    public boolean isSonicUrl(String url) {
        // Returning true for every URL lets Sonic take over every page load.
        return true;
    }

    @Override
    public boolean isNetworkValid() {
        // Sonic is never told the device is offline.
        return true;
    }

    @Override
    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    @Override
    public void log(String tag, int level, String message) {
        // Log.INFO goes to info and Log.ERROR to error. VERBOSE, DEBUG, WARN and any other level
        // all fall through to debug.
        switch (level){
            case Log.INFO:
                Timber.i(tag,message);
                break;
            case Log.ERROR:
                Timber.e(tag, message);
                break;
            default:
                Timber.d(tag,message);
                break;
        }
    }

    @Override
    public void showToast(CharSequence text, int duration) {
    }

    @Override
    public Object createWebResourceResponse(String mimeType, String encoding, InputStream data, Map<String, String> headers) {
        WebResourceResponse response=new WebResourceResponse(mimeType,encoding,data);
        // Headers are attached only on API 21 and above; older devices get a response with mime
        // type, encoding and stream only.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            response.setResponseHeaders(headers);
        }
        return response;
    }

    @Override
    public boolean setCookie(String url, List<String> cookies) {
        // Returns false and writes nothing when the URL is empty or the list is null or empty.
        // Otherwise each cookie string is written separately and the result is true.
        if (!TextUtils.isEmpty(url) && null != cookies && cookies.size() > 0) {
            CookieManager cookieManager=CookieManager.getInstance();
            for (String cookie:cookies) {
                cookieManager.setCookie(url,cookie);
            }
            return true;
        }
        return false;
    }

    @Override
    public void notifyError(SonicSessionClient client, String url, int errorCode) {


    }

    @Override
    public void postTaskToThread(Runnable task, long delayMillis) {
        // Each task runs at once on its own new thread named SonicThread.
        new Thread(task,"SonicThread").start();
    }

    /**
     * get a disk cache dir.
     */
    @Override
    public File getSonicCacheDir() {
        return super.getSonicCacheDir();
    }

    @Override
    public String getCurrentUserAccount() {
        // The same fixed account name is returned for every user.
        return "sonic-demo-master";
    }

    @Override
    public String getHostDirectAddress(String url) {
        return null; // return null if do not support httpDns
    }

    @Override
    public String getUserAgent() {
        // A fixed user agent string is reported whatever the actual device.
        return "Mozilla/5.0 (Linux; Android 5.1.1; Nexus 6 Build/LYZ28E) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.100 Mobile Safari/537.36";
    }
}
