/*
 * Configures the map SDK's location client for one high-accuracy fix with address data, and starts
 * it at once.
 */
package com.obvodor.app.app.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One-off position fixes through the map SDK's location client.
 */
public class LocationUtil {

    /**
     * Starts a single location request; the listener gets the result. The caller stops and
     * destroys the returned client when done.
     */
    public static AMapLocationClient getCurrentLocation(Context context, AMapLocationListener listener) {
        // Uses the application context, so the client keeps no reference to the calling screen.
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once-location mode makes the client stop after it delivers one result.
        option.setOnceLocation(true);
        // Asks for address details in the result as well as coordinates.
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(listener);
        client.startLocation();
        return client;
    }
}
