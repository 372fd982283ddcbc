/*
 * Switches the status bar between dark and light content through QMUI's helper; a null activity is
 * ignored.
 */
package com.obvodor.app.app.utils;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Status bar text colour: light mode gives dark icons and text (for light pages), otherwise light
 * ones.
 */
public class StatusBarUtils {

    public static void setStatusBarLightMode(Activity activity, boolean lightMode) {
        if (activity == null) return;
        if (lightMode) {
            QMUIStatusBarHelper.setStatusBarLightMode(activity);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity);
        }
    }
}
