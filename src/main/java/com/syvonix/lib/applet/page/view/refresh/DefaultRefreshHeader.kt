/*
 * Builds a white pull-to-refresh header with a spinner and a tip text to its right, centred in the
 * header, and reacts to the RefreshLayout callbacks. onReset and onPrepare show the pulling tip,
 * and onScroll switches to the will-refresh tip once the drag percent reaches 1. onRefresh starts
 * the spinner and shows the refreshing tip, and onComplete stops the spinner. The reset and
 * willRefresh flags let scroll updates change the text only before a refresh begins, and only when
 * the threshold is crossed.
 */
package com.syvonix.lib.applet.page.view.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppTrace

import org.jetbrains.anko.dip
import org.jetbrains.anko.px2sp

/**
 * Default refresh header
 *
 */
class DefaultRefreshHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RefreshHeader {

    private val chrysanthemumView: ChrysanthemumView
    private val tipView: TextView
    private var reset: Boolean

    init {
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        val container = FrameLayout(context)
        // gravity is set after addView by changing the FrameLayout.LayoutParams that addView
        // created.
        addView(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        (container.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
        val contentView = RelativeLayout(context)
        container.addView(contentView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // These margins add 72dp around the content, which together with it sets the header's
            // height.
            topMargin = context.dip(32)
            bottomMargin = context.dip(40)
        })
        chrysanthemumView = ChrysanthemumView(context)
        // The id lets the tip text be placed to its right with the END_OF rule.
        chrysanthemumView.id = R.id.refresh_header_chrysanthemum_view

        contentView.addView(chrysanthemumView, RelativeLayout.LayoutParams(context.dip(20), context.dip(20)).apply {
            addRule(RelativeLayout.CENTER_VERTICAL)
        })

        tipView = TextView(context)
        // px2sp turns 36 pixels into sp, so the text is 36 physical pixels tall on every density.
        tipView.textSize = context.px2sp(36)
        tipView.setText(R.string.fin_applet_pull_down_pulling_tip)
        tipView.setTextColor(ContextCompat.getColor(context, R.color.color_888888))
        contentView.addView(tipView, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.END_OF, chrysanthemumView.id)
            leftMargin = context.dip(7)
        })

        // While reset is true, onScroll may change the tip text.
        reset = true
    }

    companion object

    override fun getMaxDragHeight(): Int {
        // Both values come from the laid-out height, so they are 0 until layout. The maximum drag
        // is four times the header height.
        return height * 4
    }

    override fun onReset(refreshLayout: RefreshLayout) {
        FinAppTrace.d("DefaultHeader", "onReset")
        tipView.setText(R.string.fin_applet_pull_down_pulling_tip)
        reset = true
    }

    override fun onPrepare(refreshLayout: RefreshLayout) {
        FinAppTrace.d("DefaultHeader", "onPrepare")
        tipView.setText(R.string.fin_applet_pull_down_pulling_tip)
    }

    override fun getHeaderHeight(): Int {
        return height
    }

    fun setReset(reset: Boolean) {
        this.reset = reset
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        FinAppTrace.d("DefaultHeader", "onRefresh")
        chrysanthemumView.startLoading()
        tipView.setText(R.string.fin_applet_pull_down_refreshing_tip)
        // Clearing reset stops onScroll from changing the tip until onReset or setReset(true)
        // runs.
        reset = false
    }

    override fun onComplete(refreshLayout: RefreshLayout, success: Boolean) {
        FinAppTrace.d("DefaultHeader", "onComplete")
        // The tip keeps the refreshing text here until onReset or onPrepare changes it.
        chrysanthemumView.stopLoading()
    }

    /**
     * willRefresh records which side of the threshold the text last showed, so the text changes
     * only on a crossing. For example, percent 0.8 to 1.05 sets the will-refresh tip once, 1.05 to
     * 1.2 does nothing, and 1.2 to 0.9 brings back the pulling tip.
     */
    private var willRefresh = false

    override fun onScroll(refreshLayout: RefreshLayout, offset: Int, percent: Float, refreshing: Boolean) {
        FinAppTrace.d("DefaultHeader", "onScroll $offset $percent $refreshing")
        if (!refreshing && reset) {
            if (percent >= 1f && !willRefresh) {
                willRefresh = true
                tipView.setText(R.string.fin_applet_pull_down_will_refresh_tip)
            } else if (percent < 1f && willRefresh) {
                willRefresh = false
                tipView.setText(R.string.fin_applet_pull_down_pulling_tip)
            }
        }
    }

    /**
     * A zero duration and a zero delay are reported to the layout.
     */
    override fun getAnimationDuration(): Long {
        return 0
    }

    override fun getAnimationDelay(): Long {
        return 0
    }
}
