/*
 * Context extensions for showing toasts on the main thread, reading screen size, orientation and
 * status-bar height, and detecting elongated screens.
 */
package com.syvonix.lib.applet.helpers

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import androidx.annotation.StringRes
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.toast

fun Context.toastOnUiThread(message: CharSequence) = runOnUiThread {
    toast(message)
}

fun Context.toastOnUiThread(@StringRes msgRes: Int) = runOnUiThread {
    toast(msgRes)
}


// 标准屏幕宽高比
private const val STANDARD_WIDTH_HEIGHT_RATIO = 2.0f

/**
 * 是否是全面屏设备
 */
fun Context.isFullScreenDevice(): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        return false
    }
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        ?: return false
    val defaultDisplay = windowManager.defaultDisplay ?: return false
    val point = Point()
    // getRealSize reports the full physical pixel size without subtracting system decorations.
    defaultDisplay.getRealSize(point)
    var widthDp = point.x.toFloat()
    var heightDp = point.y.toFloat()
    if (widthDp < 1 || heightDp < 1) {
        return false
    }
    // Swapping makes width the longer side, so orientation does not matter. For example, 1080x2340
    // gives about 2.17 and returns true, while 1080x1920 gives about 1.78 and returns false.
    if (widthDp < heightDp) {
        val temp = heightDp
        heightDp = widthDp
        widthDp = temp
    }
    if (widthDp / heightDp >= STANDARD_WIDTH_HEIGHT_RATIO) {
        return true
    }
    return false
}


fun Context.getStatusBarHeightInPixel(): Int {
    // Looks up the platform status_bar_height dimension by name and returns 0 when no such
    // resource is found.
    val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}

fun Context.screenHeight(): Int {
    return resources.displayMetrics.heightPixels
}

fun Context.screenWidth(): Int {
    return resources.displayMetrics.widthPixels
}

fun Context.screenOrientation(): Int {
    // Falls back to portrait when resources or configuration is null.
    return resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
}

fun Context.overridePendingTransition(enterAnim: Int, exitAnim: Int) {
    (this as? Activity)?.overridePendingTransition(enterAnim, exitAnim)
}
