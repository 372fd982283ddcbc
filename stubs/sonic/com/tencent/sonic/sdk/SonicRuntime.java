// Stand-in for the web-page speed-up SDK's SonicRuntime (the SDK is not served): the base class
// an app extends to give the SDK cookies, logging, threads and its cache directory.
package com.tencent.sonic.sdk;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public abstract class SonicRuntime {
    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract boolean isSonicUrl(String url);

    public abstract boolean isNetworkValid();

    public abstract String getCookie(String url);

    public abstract void log(String tag, int level, String message);

    public abstract void showToast(CharSequence text, int duration);

    public abstract Object createWebResourceResponse(String mimeType, String encoding, InputStream data, Map<String, String> headers);

    public abstract boolean setCookie(String url, List<String> cookies);

    public abstract void notifyError(SonicSessionClient client, String url, int errorCode);

    public abstract void postTaskToThread(Runnable task, long delayMillis);

    /** The directory the SDK keeps its page cache in. */
    public File getSonicCacheDir() {
        File dir = new File(context.getCacheDir(), "sonic");
        dir.mkdirs();
        return dir;
    }

    public abstract String getCurrentUserAccount();

    public abstract String getHostDirectAddress(String url);

    public abstract String getUserAgent();
}
