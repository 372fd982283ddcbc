/*
 * Wraps SPUtils bound to the named file "us_sp". Each call fetches the instance by that name,
 * which the library caches, so every helper reads and writes the same file.
 */
package com.obvodor.app.app.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's own preference store (one SharedPreferences file, apart from SPUtils' default one).
 */
public class USSPUtil {

    private static final String SP_NAME = "us_sp";

    private static SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    public static void putString(String key, String value) {
        sp().put(key, value);
    }

    public static String getString(String key) {
        // A missing key returns SPUtils' own default; the overloads that take a default value
        // return that value instead.
        return sp().getString(key);
    }

    public static void putInt(String key, int value) {
        sp().put(key, value);
    }

    public static void putInt(String key, int value, boolean isCommit) {
        // With isCommit true the write uses commit, which blocks until the value is stored; with
        // false it uses apply, which writes in the background.
        sp().put(key, value, isCommit);
    }

    public static int getInt(String key) {
        return sp().getInt(key);
    }

    public static int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        sp().put(key, value);
    }

    public static long getLong(String key) {
        return sp().getLong(key);
    }

    public static void putBoolean(String key, boolean value) {
        sp().put(key, value);
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public static void remove(String key) {
        sp().remove(key);
    }

    public static void clear() {
        // Clears only this file, not SPUtils' default store.
        sp().clear();
    }
}
