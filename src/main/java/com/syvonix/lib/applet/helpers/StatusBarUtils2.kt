/*
 * Activity extensions that colour, hide, show or make transparent the status bar, choosing the
 * approach by API level. On Lollipop and above, the window's own statusBarColor is set, and the
 * icon style is chosen from the header colour. On KitKat, a fake status-bar View carrying
 * R.id.fake_status_bar_view is added to the decor view, and setRootView makes the content's child
 * layouts fit system windows. Colours go through blendAlpha with the given alpha before they are
 * applied.
 */
package com.syvonix.lib.applet.helpers

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.utils.blendAlpha
import com.syvonix.lib.applet.utils.isDarkColor

fun Activity.setStatusBarColor(@ColorInt headerPanelBgColor: Int, @ColorInt statusBgColor: Int, alpha: Int) {
    val window = window ?: return
    val decorView = window.decorView as ViewGroup
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // The translucent flags must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set for
        // window.statusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = statusBgColor.blendAlpha(alpha)
        // A dark header keeps the default icons. A light header gets
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only on M and above, where that flag exists. Each
        // assignment replaces all systemUiVisibility flags rather than adding to them.
        if (headerPanelBgColor.isDarkColor()) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Reuses the fake bar from an earlier call instead of stacking another one, making it
        // visible again if it was hidden.
        var fakeStatusBarView: View? = decorView.findViewById(R.id.fake_status_bar_view)
        if (fakeStatusBarView != null) {
            if (fakeStatusBarView.visibility == View.GONE) {
                fakeStatusBarView.visibility = View.VISIBLE
            }
            fakeStatusBarView.setBackgroundColor(statusBgColor.blendAlpha(alpha))
        } else {
            decorView.addView(createStatusBarView(statusBgColor, alpha))
        }
        // Makes the content's layouts fit system windows so they are padded below the translucent
        // bar.
        setRootView()
    }
}

fun Activity.setStatusBarTransparent(@ColorInt headerPanelBgColor: Int) {
    val window = window ?: return
    val decorView = window.decorView
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Fully transparent status bar. The navigation bar gets -1, which is opaque white.
        window.statusBarColor = 0x00000000
        window.navigationBarColor = -1
        if (headerPanelBgColor.isDarkColor()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // With a dark header on M and above, the light-status-bar flag is combined with
                // layout-fullscreen. The window is also allowed into the display cutout.
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                enableDisplayCutout()
            } else {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        } else {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    } else {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
}

fun Activity.setStatusBarColor(@ColorInt headerPanelBgColor: Int, @ColorInt statusBgColor: Int) {
    setStatusBarColor(headerPanelBgColor, statusBgColor, 0)
}

fun Activity.createStatusBarView(@ColorInt color: Int, alpha: Int): View {
    val fakeStatusBarView = View(this)
    // Height matches the status-bar dimension, so the view covers exactly the strip that the
    // translucent bar leaves.
    val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeightInPixel())
    fakeStatusBarView.layoutParams = lp
    fakeStatusBarView.setBackgroundColor(color.blendAlpha(alpha))
    // This id lets setStatusBarColor find and reuse the view on later calls.
    fakeStatusBarView.id = R.id.fake_status_bar_view
    return fakeStatusBarView
}

fun Activity.hideStatusBar() {
    val window = window
    // Assigning here replaces every other systemUiVisibility flag, including the light-status-bar
    // and layout flags set elsewhere.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
}

fun Activity.showStatusBar() {
    val window = window
    // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every system UI flag, including the layout ones.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
}

fun Activity.setRootView() {
    val rootView = findViewById<ViewGroup>(android.R.id.content)
    if (rootView == null) {
        return
    }
    val childCount = rootView.childCount
    if (childCount < 1) {
        return
    }
    // Only ViewGroup children of the content view change, and a missing or empty content view
    // leaves everything untouched.
    for (i in 0 until childCount) {
        val child = rootView.getChildAt(i)
        if (child is ViewGroup) {
            child.fitsSystemWindows = true
            child.clipToPadding = true
        }
    }
}

fun Activity.enableDisplayCutout() {
    // The cutout mode attribute exists only from API 28.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        return
    }
    val window = window ?: return
    // SHORT_EDGES allows the window to lay out into cutout areas on the short edges of the screen.
    window.attributes?.layoutInDisplayCutoutMode =
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
}

fun Activity.switchToFullScreen() {
    val window = window ?: return
    val decorView = window.decorView
    // FLAG_FULLSCREEN hides the status bar, and the layout flags keep content laid out as if full
    // screen with stable insets.
    enableDisplayCutout()
    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}
