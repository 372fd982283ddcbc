/*
 * Gives initX5Environment a body that ignores the context. Instead of calling back during the
 * call, it posts both callbacks to the main looper, so they run only when a test lets that looper
 * run: core init first, then view init with false.
 */
package com.obvodor.app.shadows;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.smtt.sdk.QbSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's part of the web SDK's browser core: on a phone initX5Environment loads
 * the installed core or starts downloading one from the vendor. A JVM has no such core and must not
 * download one, so here the core is reported as not loaded (the web views then use the system
 * WebView), the way the SDK reports it when no core is present.
 */
@Implements(className = "com.tencent.smtt.sdk.QbSdk", isInAndroidSdk = false)
public class ShadowQbSdk {
    @Implementation
    protected static void initX5Environment(Context context, QbSdk.PreInitCallback callback) {
        // With no callback there is nothing to report, so nothing is posted.
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }
}
