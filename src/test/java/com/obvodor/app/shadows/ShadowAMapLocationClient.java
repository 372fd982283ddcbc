/*
 * Replaces the AMap location client under Robolectric so every location request fails the same
 * way. Only the one listener from setLocationListener is kept. startLocation posts its result to
 * the main looper, so the listener is called after the caller returns, and only if it is still
 * registered when the post runs.
 */
package com.obvodor.app.shadows;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's part of the map SDK's location client: on a phone startLocation asks
 * the SDK's location service (GPS, Wi-Fi and cell towers) for a fix. A JVM has none of these, so
 * here every request is answered the way the SDK answers when nothing can be located: a result
 * with error code 13 (no Wi-Fi list, no cell information and no GPS), delivered on the main looper.
 */
@Implements(className = "com.amap.api.location.AMapLocationClient", isInAndroidSdk = false)
public class ShadowAMapLocationClient {
    /**
     * A single slot: a second setLocationListener replaces the first listener.
     */
    private AMapLocationListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void unRegisterLocationListener(AMapLocationListener listener) {
        // Compared by identity, so unregistering any other listener leaves the current one in
        // place.
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    @Implementation
    protected void startLocation() {
        // The null check runs when the post executes, so a listener removed between startLocation
        // and delivery gets no callback.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            AMapLocation location = new AMapLocation("");
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
            location.setErrorInfo("no location available");
            listener.onLocationChanged(location);
        });
    }

    @Implementation
    protected void stopLocation() {
    }

    @Implementation
    protected void onDestroy() {
        // Clearing the listener here also silences a result already posted but not yet delivered.
        listener = null;
    }
}
