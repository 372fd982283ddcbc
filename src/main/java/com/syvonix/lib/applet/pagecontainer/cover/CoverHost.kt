/*
 * Covers implement this so the manager can read their CoverParams, apply new params and nest child
 * covers, while CoverCallback reports touches back.
 */
package com.syvonix.lib.applet.pagecontainer.cover

import android.view.MotionEvent
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

interface CoverHost<T : AbstractCover> {
    var coverParams: CoverParams

    fun addChildCover(child: CoverHost<out AbstractCover>)

    fun getContentView(): FrameLayout

    fun getParentCover(): CoverHost<out AbstractCover>

    fun applyParams(params: CoverParams)

    /**
     * Interaction
     */
    interface CoverCallback {
        fun onTouch(cover: CoverHost<out AbstractCover>, event: MotionEvent)

    }
}
