/*
 * Static wrappers over a SharedPreferences store named checkconfigration, accessed through
 * SPUtils. Every method reads or writes that one store, which ConfigrationManager uses to hold the
 * cached configuration JSON keyed by applicationId.
 */
package com.elrolix.checkconfigration.entity;

import com.blankj.utilcode.util.SPUtils;

import java.util.Map;

public class ConfigrationSPUtil {
    /**
     * Created when the class is first loaded. All methods share this one named store.
     */
    private static final SPUtils SP_UTILS = SPUtils.getInstance("checkconfigration");

    public static void putString(String key, String value) {
        SP_UTILS.put(key, value);
    }

    public static String getString(String key) {
        return SP_UTILS.getString(key);
    }

    public static String getString(String key, String defaultValue) {
        return SP_UTILS.getString(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        SP_UTILS.put(key, value);
    }

    public static int getInt(String key) {
        return SP_UTILS.getInt(key);
    }

    public static int getInt(String key, int defaultValue) {
        return SP_UTILS.getInt(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        SP_UTILS.put(key, value);
    }

    public static long getLong(String key) {
        return SP_UTILS.getLong(key);
    }

    public static long getLong(String key, long defaultValue) {
        return SP_UTILS.getLong(key, defaultValue);
    }

    public static void putFloat(String key, float value) {
        SP_UTILS.put(key, value);
    }

    public static float getFloat(String key) {
        return SP_UTILS.getFloat(key);
    }

    public static float getFloat(String key, float defaultValue) {
        return SP_UTILS.getFloat(key, defaultValue);
    }

    public static void putDouble(String key, double value) {
        // SharedPreferences has no double type, so a double is stored as its raw 64-bit pattern in
        // a long and decoded again on read.
        SP_UTILS.put(key, Double.doubleToRawLongBits(value));
    }

    public static Double getDouble(String key) {
        // A missing key reads as the long 0, whose bits decode to 0.0.
        return Double.longBitsToDouble(SP_UTILS.getLong(key, 0L));
    }

    public static Double getDouble(String key, double defaultValue) {
        // Checks for the key first, because a stored 0.0 and a missing key would otherwise both
        // decode from 0 and be indistinguishable.
        if (SP_UTILS.contains(key)) {
            return Double.longBitsToDouble(SP_UTILS.getLong(key, 0L));
        } else {
            return defaultValue;
        }
    }

    public static void putBoolean(String key, boolean value) {
        SP_UTILS.put(key, value);
    }

    public static boolean getBoolean(String key) {
        return SP_UTILS.getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SP_UTILS.getBoolean(key, defaultValue);
    }

    public static void remove(String key) {
        SP_UTILS.remove(key);
    }

    public static void clear() {
        SP_UTILS.clear();
    }

    /**
     * Builds a text dump with one "key: value" line per stored entry, in the map's iteration
     * order, with a newline after every entry.
     */
    public static String sp2String() {
        StringBuilder sb = new StringBuilder();
        Map<String, ?> map = SP_UTILS.getAll();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String key = entry.getKey();
            sb.append(key).append(": ").append(entry.getValue()).append("\n");
        }
        return sb.toString();
    }
}
