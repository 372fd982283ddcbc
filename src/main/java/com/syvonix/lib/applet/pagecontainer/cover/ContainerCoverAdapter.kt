/*
 * Shows a cover's content as a single line of text. attachContent places one lazily created
 * TextView across the full width of the content view. loadContent then copies the label's text,
 * size, alignment, color and weight from CoverParams onto that same view.
 */
package com.syvonix.lib.applet.pagecontainer.cover

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.syvonix.lib.applet.helpers.orZero
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import com.syvonix.lib.applet.utils.ColorUtils

/**
 * 容器cover适配器，内容为单行文本
 */
@Suppress("unused")
class ContainerCoverAdapter(
    context: Context,
    iCover: CoverHost<ContainerCoverAdapter>,
    coverView: FrameLayout
) : AbstractCover(context, iCover, coverView) {

    /**
     * Created on first use, so attachContent and loadContent work on the same instance; maxLines =
     * 1 keeps long labels to one line.
     */
    private val textView by lazy { TextView(context).apply { maxLines = 1 } }

    override fun attachContent(contentView: FrameLayout) {
        contentView.addView(textView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun loadContent(coverParams: CoverParams) {
        val label = coverParams.label
        // With no label in the params, the view keeps whatever text and style it already had.
        if (label != null) {
            textView.text = label.content ?: ""
            textView.textSize = label.fontSize.orZero().toFloat()
            textView.gravity = textAlignToGravity(label.textAlign)
            textView.setTextColor(ColorUtils.parseColor(label.color))
            // Only the exact string "bold" selects the bold face; any other weight, such as "700",
            // gets the default face.
            textView.typeface = if (label.fontWeight == "bold") Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    /**
     * "center" centers both ways, and "right" aligns to END; anything else, including null, aligns
     * to START and centers vertically.
     */
    private fun textAlignToGravity(textAlign: String?): Int {
        return when (textAlign) {
            "center" -> Gravity.CENTER
            "right" -> Gravity.END or Gravity.CENTER_VERTICAL
            else -> Gravity.START or Gravity.CENTER_VERTICAL
        }
    }
}
