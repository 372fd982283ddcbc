/*
 * Defines the callbacks a RefreshLayout sends its header during the pull-to-refresh cycle, and the
 * sizes and animation timing the layout reads from the header.
 */
package com.syvonix.lib.applet.page.view.refresh

/**
 * Refresh header
 *
 */
interface RefreshHeader {

    fun onReset(refreshLayout: RefreshLayout)

    fun onPrepare(refreshLayout: RefreshLayout)

    fun onRefresh(refreshLayout: RefreshLayout)

    fun onComplete(refreshLayout: RefreshLayout, success: Boolean)

    fun onScroll(refreshLayout: RefreshLayout, offset: Int, percent: Float, refreshing: Boolean)

    fun getMaxDragHeight(): Int

    fun getHeaderHeight(): Int

    fun getAnimationDuration(): Long

    fun getAnimationDelay(): Long

}
