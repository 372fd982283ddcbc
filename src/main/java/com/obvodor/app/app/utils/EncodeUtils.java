/*
 * Forwards to the utility library's MD5 helper, so callers use one app-level entry point.
 */
package com.obvodor.app.app.utils;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * Digest helpers used for passwords and signed request values.
 */
public class EncodeUtils {

    /**
     * MD5 of the string, as upper-case hex.
     */
    public static String encryptMD5ToString(String data) {
        return EncryptUtils.encryptMD5ToString(data);
    }
}
