/*
 * Builds the system-info JSON that mini-apps query: device brand and model, language, font scale,
 * SDK versions and a layout block of screen, window, safe-area, status-bar, nav-bar and tab-bar
 * sizes. Device constants and the status bar height are read once in the constructor. Each
 * getSystemInfo or getSystemInfoWithLayout call re-reads locale, font scale, orientation and the
 * current page's bar heights. getSystemInfo reports the layout for the current orientation only,
 * while getSystemInfoWithLayout reports both a horizontal and a vertical variant; the Context must
 * be a FinAppHomeActivity, since several helpers cast it without a check.
 */
package com.syvonix.lib.applet.api.systeminfo;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.helpers.ContextUtils;
import com.syvonix.lib.applet.main.AppletState;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.modules.common.CommonKt;
import com.syvonix.lib.applet.pagecontainer.PageContainer;
import com.syvonix.lib.applet.utils.AppUtils2;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemInfoBuilder {

    private String platform;
    /**
     * Status bar height in dp, computed once by dividing pixels by density and truncating.
     */
    private int statusBarHeight;
    /**
     * True on full-screen devices; the status bar is then added back to the reported screen height
     * or width before the real-display cap.
     */
    private boolean notchEnabled;
    /**
     * Display density, used as the px-to-dp divisor throughout.
     */
    private float pixelRatio;

    private String brand;
    private String model;
    private String version;
    private String runtimeSdkVersion;
    private String sdkVersion;
    private String system;

    private Context context;
    private Resources resources;

    public SystemInfoBuilder(Context context) {
        this.context = context;
        resources = context.getResources();
        // For example, a 72 px status bar at density 3.0 gives a statusBarHeight of 24.
        pixelRatio = resources.getDisplayMetrics().density;
        statusBarHeight = (int) (ContextUtils.getStatusBarHeight(context) / pixelRatio);
        brand = android.os.Build.BRAND;
        model = android.os.Build.MODEL;
        system = CommonKt.getAndroidSystemVersion();
        platform = "android";
        version = AppUtils2.getAppVersion(context);
        runtimeSdkVersion = "2.25.1";
        notchEnabled = ContextUtils.isFullScreenDevice(context);
    }

    /**
     * Reports the layout for the current orientation only, and returns null if any put throws
     * JSONException.
     */
    public JSONObject getSystemInfo() {
        try {
            sdkVersion = AppletState.AppletRuntime.getSdkVersion();
            Configuration config = resources.getConfiguration();
            Locale locale;
            // Before API 24 only config.locale exists. From 24 on, the first entry of the locale
            // list is preferred, with config.locale used when the list is empty.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                locale = config.locale;
            } else {
                LocaleList localeList = config.getLocales();
                if (localeList.isEmpty()) {
                    locale = config.locale;
                } else {
                    locale = config.getLocales().get(0);
                }
            }
            // getLanguage gives only the language code, such as "en" for en-US, so the region
            // appears only in the zh-CN default used when no locale is found.
            String language = "zh-CN";
            if (locale != null) {
                language = locale.getLanguage();
            }
            float fontSizeSetting = config.fontScale;

            int orientation = ContextUtils.getScreenOrientation(context);

            int topInsetDp;
            // In landscape the status bar is not counted, so the reported statusBarHeight and the
            // safe-area top are both 0.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                topInsetDp = 0;
            } else {
                topInsetDp = statusBarHeight;
            }
            int tabBarHeightDp = getTabBarHeightDp();
            int navBarHeightDp = getNavBarHeight2();

            JSONObject screenInfo = getScreenInfo(orientation);
            int screenWidth = screenInfo.optInt("screenWidth");
            int screenHeight = screenInfo.optInt("screenHeight");
            int windowWidth = screenInfo.optInt("windowWidth");
            int windowHeight = screenInfo.optInt("windowHeight");

            JSONObject safeArea = new JSONObject();
            safeArea.put("left", 0);
            safeArea.put("right", screenWidth);
            safeArea.put("top", topInsetDp);
            safeArea.put("bottom", screenHeight);
            safeArea.put("width", screenWidth);
            // The safe area spans the full screen minus the top inset: a screenHeight of 800 with
            // a 24 dp inset gives a height of 776, while bottom stays 800.
            safeArea.put("height", screenHeight - topInsetDp);

            JSONObject result = new JSONObject();
            result.put("brand", brand);
            result.put("model", model);
            result.put("pixelRatio", pixelRatio);
            result.put("language", language);
            result.put("version", version);
            result.put("system", system);
            result.put("platform", this.platform);
            result.put("fontSizeSetting", fontSizeSetting);
            result.put("SDKVersion", sdkVersion);
            result.put("runtimeSDKVersion", runtimeSdkVersion);
            result.put("inFinChat", true);

            result.put("windowHeight", windowHeight);
            result.put("windowWidth", windowWidth);
            result.put("safeArea", safeArea);
            result.put("screenHeight", screenHeight);
            result.put("screenWidth", screenWidth);
            result.put("tabBarHeight", tabBarHeightDp);
            result.put("statusBarHeight", topInsetDp);
            result.put("navBarHeight", navBarHeightDp);
            return result;
        } catch (JSONException e) {
            FinAppTrace.e("SystemInfoHandler", "systemInfo assemble result exception!");
        }
        return null;
    }

    /**
     * Carries the same header fields as getSystemInfo but nests two layouts, landscape
     * (horizontal) and portrait (vertical), each computed from the current metrics with width and
     * height swapped as needed.
     */
    public JSONObject getSystemInfoWithLayout() {
        try {
            sdkVersion = AppletState.AppletRuntime.getSdkVersion();
            Configuration config = resources.getConfiguration();
            Locale locale;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                locale = config.locale;
            } else {
                LocaleList localeList = config.getLocales();
                if (localeList.isEmpty()) {
                    locale = config.locale;
                } else {
                    locale = config.getLocales().get(0);
                }
            }
            String language = "zh-CN";
            if (locale != null) {
                language = locale.getLanguage();
            }
            float fontSizeSetting = config.fontScale;

            int orientation = ContextUtils.getScreenOrientation(context);

            JSONObject result = new JSONObject();
            result.put("brand", brand);
            result.put("model", model);
            result.put("pixelRatio", pixelRatio);
            result.put("language", language);
            result.put("version", version);
            result.put("system", system);
            result.put("platform", platform);
            result.put("fontSizeSetting", fontSizeSetting);
            result.put("SDKVersion", sdkVersion);
            result.put("runtimeSDKVersion", runtimeSdkVersion);
            result.put("inFinChat", true);

            JSONObject horizontal = getHorizontalInfo(orientation);
            JSONObject vertical = getVerticalInfo(orientation);
            result.put("horizontal", horizontal);
            result.put("vertical", vertical);

            return result;
        } catch (JSONException e) {
            FinAppTrace.e("SystemInfoHandler", "systemInfo assemble result exception!");
        }
        return null;
    }

    /**
     * Landscape layout, where screenHeight is the shorter display side and screenWidth the longer
     * one, each taken from whichever metric matches the current orientation. For example, in
     * portrait at 1080x2400 px and density 3, screenHeight = 1080/3 = 360 and screenWidth =
     * getRealScreenHeight(800).
     */
    private JSONObject getHorizontalInfo(int orientation) {
        int navBarHeightDp = getNavBarHeight2();
        int tabBarHeightDp = getTabBarHeightDp();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        int screenHeight, screenWidth;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenHeight = displayMetrics.heightPixels;
            screenWidth = getRealScreenWidth((int) (displayMetrics.widthPixels / pixelRatio));
        } else {
            screenHeight = displayMetrics.widthPixels;
            screenWidth = getRealScreenHeight((int) (displayMetrics.heightPixels / pixelRatio));
        }

        // Both branches store raw pixels in screenHeight, so the dp conversion happens once here;
        // the compound assignment truncates the float result back to int.
        screenHeight /= pixelRatio;

        // Landscape has no top inset, so the window height loses only the nav and tab bar heights.
        int topInset = 0;
        int windowHeight = calcWindowHeight(screenHeight, topInset, navBarHeightDp, tabBarHeightDp);

        JSONObject safeArea = new JSONObject();
        try {
            safeArea.put("left", 0);
            safeArea.put("right", screenWidth);
            safeArea.put("top", topInset);
            safeArea.put("bottom", screenHeight);
            safeArea.put("width", screenWidth);
            safeArea.put("height", screenHeight);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject result = new JSONObject();
        try {
            result.put("windowHeight", windowHeight);
            result.put("windowWidth", screenWidth);
            result.put("safeArea", safeArea);
            result.put("screenHeight", screenHeight);
            result.put("screenWidth", screenWidth);
            // tabBarHeight here is the JSONObject from the activity, not the dp int used for the
            // window height.
            result.put("tabBarHeight", getTabBarHeight2());
            result.put("statusBarHeight", topInset);
            result.put("navBarHeight", navBarHeightDp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Real metrics give the full display size without subtracting system decorations such as the
     * navigation bar, so they serve as the upper bound for reported screen sizes.
     */
    private DisplayMetrics getRealMetrics2() {
        DisplayMetrics dm = new DisplayMetrics();
        ((FinAppHomeActivity) context).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }

    /**
     * Tab bar height of the current page in px, or 0 when no page is shown.
     */
    private int getTabBarHeightPx() {
        PageContainer currentPage = ((FinAppHomeActivity) context).getCurrentPage();
        if (currentPage == null) return 0;
        return currentPage.getTabBarHeight();
    }


    private int getTabBarHeightDp() {
        return (int) (getTabBarHeightPx() / pixelRatio);
    }

    private JSONObject getTabBarHeight2() {
        return ((FinAppHomeActivity) context).getTabBarHeight();
    }

    /**
     * Gives screen and window sizes in dp for the current orientation; only the longer side goes
     * through the real-size correction. In portrait the status bar is also subtracted from the
     * window: a real screen height of 800, a status bar of 24, a nav bar of 44 and no tab bar give
     * a windowHeight of 732. Returns null on JSONException.
     */
    public JSONObject getScreenInfo(int orientation) {
        int navBarHeightDp = getNavBarHeight2();
        int tabBarHeightDp = getTabBarHeightDp();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        int screenWidth, screenHeight, windowWidth, windowHeight;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = getRealScreenWidth((int) (displayMetrics.widthPixels / pixelRatio));
            screenHeight = (int) (displayMetrics.heightPixels / pixelRatio);
            windowWidth = screenWidth;
            windowHeight = calcWindowHeight(screenHeight, 0, navBarHeightDp, tabBarHeightDp);
        } else {
            screenWidth = (int) (displayMetrics.widthPixels / pixelRatio);
            screenHeight = getRealScreenHeight((int) (displayMetrics.heightPixels / pixelRatio));
            windowWidth = screenWidth;
            windowHeight = calcWindowHeight(screenHeight, statusBarHeight, navBarHeightDp, tabBarHeightDp);
        }
        try {
            JSONObject screenInfo = new JSONObject();
            screenInfo.put("screenWidth", screenWidth);
            screenInfo.put("screenHeight", screenHeight);
            screenInfo.put("windowWidth", windowWidth);
            screenInfo.put("windowHeight", windowHeight);
            return screenInfo;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Portrait layout, where height is the longer display side and width the shorter, with the
     * metrics swapped when the device is in landscape. The status bar counts as the top inset here
     * in either orientation.
     */
    private JSONObject getVerticalInfo(int orientation) {
        int navBarHeightDp = getNavBarHeight2();
        int tabBarHeightDp = getTabBarHeightDp();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        int screenHeight, screenWidth;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenHeight = getRealScreenWidth((int) (displayMetrics.widthPixels / pixelRatio));
            screenWidth = (int) (displayMetrics.heightPixels / pixelRatio);
        } else {
            screenHeight = getRealScreenHeight((int) (displayMetrics.heightPixels / pixelRatio));
            screenWidth = (int) (displayMetrics.widthPixels / pixelRatio);
        }
        int topInset = statusBarHeight;
        int windowHeight = calcWindowHeight(screenHeight, topInset, navBarHeightDp, tabBarHeightDp);

        JSONObject safeArea = new JSONObject();
        try {
            safeArea.put("left", 0);
            safeArea.put("right", screenWidth);
            safeArea.put("top", topInset);
            safeArea.put("bottom", screenHeight);
            safeArea.put("width", screenWidth);
            safeArea.put("height", screenHeight - topInset);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject result = new JSONObject();
        try {
            result.put("windowHeight", windowHeight);
            result.put("windowWidth", screenWidth);
            result.put("safeArea", safeArea);
            result.put("screenHeight", screenHeight);
            result.put("screenWidth", screenWidth);
            result.put("tabBarHeight", getTabBarHeight2());
            result.put("statusBarHeight", topInset);
            // navBarHeight is read again from the activity rather than reusing navBarHeightDp.
            result.put("navBarHeight", getNavBarHeight2());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * There is no clamping, so bars taller than the screen give a negative result. The nav bar
     * height is subtracted as the activity reports it, without a px-to-dp conversion here.
     */
    private int calcWindowHeight(int screenHeight, int topInset, int navBarHeight, int tabBarHeight) {
        return screenHeight - topInset - navBarHeight - tabBarHeight;
    }

    private int getNavBarHeight2() {
        return ((FinAppHomeActivity) context).getNavBarHeight();
    }

    /**
     * Adds the status bar back on full-screen devices, then caps the value at the real display
     * height in dp. With a real height of 2400 px at density 3 (800 dp), 776 + 24 = 800 stays 800,
     * while 790 + 24 = 814 is cut to 800.
     */
    private int getRealScreenHeight(int valueFromSystem) {
        int value = valueFromSystem;
        if (notchEnabled) {
            value += statusBarHeight;
        }

        int realHeightPixels = (int) (getRealMetrics2().heightPixels / pixelRatio);
        FinAppTrace.d("SystemInfoHandler", "getRealScreenHeight screenHeight : " + value + " realHeightPixels : " + realHeightPixels);
        value = Math.min(value, realHeightPixels);
        return value;
    }

    /**
     * Applies the same correction as getRealScreenHeight to the width, for landscape, where the
     * longer side runs horizontally.
     */
    private int getRealScreenWidth(int valueFromSystem) {
        int value = valueFromSystem;
        if (notchEnabled) {
            value += statusBarHeight;
        }

        int realWidthPixels = (int) (getRealMetrics2().widthPixels / pixelRatio);
        FinAppTrace.d("SystemInfoHandler", "getRealScreenWidth screenWidth : " + value + " realWidthPixels : " + realWidthPixels);
        value = Math.min(value, realWidthPixels);
        return value;
    }

}
