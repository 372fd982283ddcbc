// Stand-in for the ad SDK's SplashAD (the SDK is not served). There is no ad service here, so a
// fetch always ends in onNoAD, delivered later on the main thread as a network answer would be,
// and there is never an ad to show.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public class SplashAD {
    /** Error code reported when no ad is available. */
    public static final int ERROR_NO_AD = 5004;

    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        // posId and fetchDelay are ignored here; the SDK uses them for the ad placement and the
        // fetch timeout.
        this.listener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAD(new AdError(ERROR_NO_AD, "no ad"));
            }
        });
    }

    /** Nothing was loaded, so nothing is shown. */
    public void showAd(ViewGroup container) {
    }

    /** Extra data of the loaded ad; none here. */
    public Map<String, String> getExt() {
        return null;
    }
}
