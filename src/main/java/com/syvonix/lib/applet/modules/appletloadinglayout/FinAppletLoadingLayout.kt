/*
 * Inflates a layout holding a logo image and a title text straight into this frame and keeps both
 * child views, so callers can fill in the logo and name after the view is built.
 */
package com.syvonix.lib.applet.modules.appletloadinglayout

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.syvonix.lib.applet.R

class FinAppletLoadingLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val avatarView: ImageView
    private val titleView: TextView

    init {
        // Passing this as the root attaches the inflated children to this frame, so the returned
        // view is this frame and the lookups below search its new children.
        val view = LayoutInflater.from(context).inflate(R.layout.fin_applet_fin_applet_loading_layout, this)
        avatarView = view.findViewById(R.id.ivAvatar)
        titleView = view.findViewById(R.id.tvTitle)
    }

    /**
     * 设置小程序Logo
     * @param avatar logo图
     */
    fun setAvatar(avatar: Drawable) {
        // The white background fills any transparent parts of the logo drawable, so they show
        // white rather than what lies behind the view.
        avatarView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        avatarView.setImageDrawable(avatar)
    }

    /**
     * 设置小程序名称
     * @param title 小程序名称
     */
    fun setTitle(title: String) {
        titleView.text = title
    }
}
