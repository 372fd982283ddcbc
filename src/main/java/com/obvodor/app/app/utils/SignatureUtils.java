/*
 * Builds a signature string from the parameters and hashes it.
 */
package com.obvodor.app.app.utils;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Request signature: the parameters sorted by name, joined as name=value&..., MD5 in upper case.
 */
public class SignatureUtils {

    public static String getSign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts names in natural String order, and a null name makes it throw
        // NullPointerException. Example: {b=2, a=1, c=null} gives "a=1&b=2".
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            // Entries with null values are left out of the string.
            if (e.getValue() == null) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return EncryptUtils.encryptMD5ToString(sb.toString());
    }
}
