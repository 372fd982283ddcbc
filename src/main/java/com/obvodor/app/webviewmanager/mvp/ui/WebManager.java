/*
 * Opens the in-app web page screen through ARouter, passing the share data, URL and title as
 * string extras. The convenience variants fill in an empty share object and, for the title-less
 * variant, an empty title, before calling the full method. toShareJson builds the share object the
 * full method expects, with five fixed keys.
 */
package com.obvodor.app.webviewmanager.mvp.ui;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public enum WebManager {
    INSTANCE;

    /**
     * The share object is serialised with toString, so the receiving screen gets JSON text; a null
     * shareObject throws before navigation.
     */
    public void toWebView(JSONObject shareObject, String url, String title) {
        Timber.d("URL ===  " + url);
        ARouter.getInstance().build("/webview/uswebview")
                .withString("shareMessage", shareObject.toString())
                .withString("url", url)
                .withString("title",title)
                .navigation();
    }

    /**
     * An empty JSON object reaches the target as "{}", which is how the no-share case is
     * signalled.
     */
    public void toWebViewNoShare(String url, String title) {
        JSONObject shareObject = new JSONObject();
        toWebView(shareObject, url, title);
    }

    /**
     * Passes an empty string rather than null for the title extra.
     */
    public void toWebViewNoTitle(String url) {
        JSONObject shareObject = new JSONObject();
        toWebView(shareObject, url,"");
    }

    /**
     * Null values are accepted by JSONObject.put and remove the key, so a null argument leaves
     * that key out of the result.
     */
    public JSONObject toShareJson(String shareUrl, String shareContext, String shareTitle, String imgUrl, String shareType) {
        JSONObject shareObject = new JSONObject();
        try {
            shareObject.put("shareUrl",shareUrl);
            shareObject.put("shareContext",shareContext);
            shareObject.put("shareTitle",shareTitle);
            shareObject.put("imgUrl",imgUrl);
            shareObject.put("shareType",shareType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return shareObject;
    }
}
