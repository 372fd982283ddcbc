package com.syvonix.lib.applet.api.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.syvonix.lib.applet.api.ApiListener;
import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.helpers.image.ImageLoadCallback;
import com.syvonix.lib.applet.helpers.image.ImageLoader;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.pagecontainer.PageContainer;

import java.io.File;
import java.io.IOException;

import org.jetbrains.anko.ToastsKt;
import org.json.JSONObject;

public class MenuButtonListApi extends BaseApi {

    private static final String TAG = "c";
    private Context context;
    private ApiListener apiHost;

    public MenuButtonListApi(Context context, ApiListener iApiListener) {
        super(context);
        this.context = context;
        this.apiHost = iApiListener;
    }

    @Override
    public String[] apis() {
        return new String[]{"menuButtonList"};
    }

    @Override
    public void invoke(String event, JSONObject param, ICallback icb) {
        if ("menuButtonList".equals(event)) {
            handleMenuButtonList(event, param, icb);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Null or empty params fail at once. A network imageUrl is registered with a null bitmap, so
     * only local or empty urls go through loadMenuImage.
     */
    private void handleMenuButtonList(String event, final JSONObject param, final ICallback callback) {
        FinAppTrace.d(TAG, String.format("invoke event:%s", event));
        if (param == null || param.length() == 0) {
            callback.onFail();
            return;
        }
        final FinAppInfo info = ((FinAppHomeActivity) context).getMFinAppInfo();
        final FinAppHomeActivity activity = (FinAppHomeActivity) context;
        String imageUrl = param.optString("imageUrl");
        if (URLUtil.isNetworkUrl(imageUrl)) {
            registerMenuClick(activity, info, param, null, callback);
        } else {
            // The loaded icon is passed straight to registration on success.
            loadMenuImage(activity, imageUrl, new FinCallback<Bitmap>() {
                @Override
                public void onProgress(int i, String s) {
                }

                @Override
                public void onSuccess(final Bitmap bitmap) {
                    registerMenuClick(activity, info, param, bitmap, callback);
                }

                @Override
                public void onError(int code, final String msg) {
                    // Both the toast and the failure callback are posted to the activity's UI
                    // thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastsKt.toast(activity, "获取图片信息失败");
                            callback.onFail();
                        }
                    });
                }
            });
        }
    }

    private void registerMenuClick(final FinAppHomeActivity activity,
                                   final FinAppInfo info,
                                   final JSONObject param,
                                   final Bitmap bitmap,
                                   final ICallback callback) {
        // Registration only stores the action. The menu data is sent later, when MenuClickAction
        // runs with a RemoteAppletApi, and the caller's callback is answered there.
        apiHost.registerHandler("onRegisteredMoreMenuItemClicked", new MenuClickAction(this, info, param, callback, bitmap, activity));
    }

    private void loadMenuImage(final FinAppHomeActivity activity, final String imageUrl, final FinCallback<Bitmap> loadCallback) {
        // The screenshot is taken up front, before knowing whether it is needed, so every branch
        // below can fall back to it; it is null when there is no current page.
        final Bitmap fallback = captureCurrentPage(activity.getCurrentPage());

        if (TextUtils.isEmpty(imageUrl)) {
            if (fallback == null) {
                loadCallback.onError(-1, "");
            } else {
                loadCallback.onSuccess(fallback);
            }
            return;
        }

        // Remote images load asynchronously; on failure the screenshot, if there is one, is used
        // instead.
        if (URLUtil.isNetworkUrl(imageUrl)) {
            ImageLoader.Companion.with(activity)
                    .load(imageUrl, new ImageLoadCallback() {
                        @Override
                        public void onLoadFailure() {
                            if (fallback == null) {
                                loadCallback.onError(-1, "");
                            } else {
                                loadCallback.onSuccess(fallback);
                            }
                        }

                        @Override
                        public void onLoadSuccess(Bitmap bitmap) {
                            loadCallback.onSuccess(bitmap);
                        }
                    });
        } else if (imageUrl.startsWith("finfile://")){
            Bitmap bitmap = BitmapFactory.decodeFile(apiHost.getRuntime().getFinFileAbsolutePath(activity, imageUrl));
            if (bitmap == null) bitmap = fallback;
            if (bitmap == null) loadCallback.onError(-1, "");
            else loadCallback.onSuccess(bitmap);
        } else {
            String sourcePath = apiHost.getRuntime().getMiniAppSourcePath(activity);
            String temp = imageUrl;
            // A leading slash is dropped so the url is appended to the source path: "/img/a.png"
            // becomes sourcePath + "img/a.png".
            if (imageUrl.startsWith("/")) {
                temp = temp.substring(1);
            }

            String imagePath = sourcePath + temp;
            // Only files whose canonical path stays under the source directory are decoded;
            // anything else is treated like a missing file.
            Bitmap bitmap = isInsideDirectory(sourcePath, imagePath) ? BitmapFactory.decodeFile(imagePath) : null;
            if (bitmap == null) bitmap = fallback;
            if (bitmap == null) loadCallback.onError(-1, "");
            else loadCallback.onSuccess(bitmap);
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. With base
     * "/src", "/src/../x.png" becomes "/x.png" and is rejected, while "/src/img/a.png" passes. The
     * separator is appended to the prefix so that "/srcother/a.png" does not match "/src". An
     * IOException counts as outside.
     */
    private static boolean isInsideDirectory(String baseDir, String filePath) {
        try {
            String base = new File(String.valueOf(baseDir)).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns null when there is no page, otherwise that page's screenshot.
     */
    private Bitmap captureCurrentPage(PageContainer pageContainer) {
        if (pageContainer == null) return null;
        return pageContainer.captureScreen(false);
    }

}
