/*
 * Reaches the Toolbar's internal navigation button through reflection so its background drawable
 * can be replaced.
 */
package com.syvonix.lib.applet.helpers

import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar

fun Toolbar.setNavigationButton(drawable: Drawable?) {
    val navigationButton = getNavigationButton()
    navigationButton?.background = drawable
}

// Toolbar does not expose its navigation button, so read the private field
fun Toolbar.getNavigationButton(): ImageButton? {
    return try {
        val f = Toolbar::class.java.getDeclaredField("mNavButtonView")
        f.isAccessible = true
        // A null or non-ImageButton field value gives null, and so does any reflection error after
        // it is logged, so setNavigationButton then does nothing.
        f.get(this) as? ImageButton
    } catch (e: Exception) {
        Log.e("View", "setNavigationButton", e)
        null
    }
}
