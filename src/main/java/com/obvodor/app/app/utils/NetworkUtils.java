/*
 * Cuts a URL down to its scheme and host using Uri parsing.
 */
package com.obvodor.app.app.utils;

import android.net.Uri;

/**
 * URL helpers for the web bridge.
 */
public class NetworkUtils {

    /**
     * The scheme and host of a URL, e.g. "https://h5.example.com" for
     * "https://h5.example.com/page?id=1".
     */
    public static String getDomain(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getHost();
    }
}
