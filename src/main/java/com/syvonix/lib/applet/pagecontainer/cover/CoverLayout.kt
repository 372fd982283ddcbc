/*
 * A FrameLayout that shows itself when a cover view is added as a child, and sets itself GONE when
 * a child removal leaves it with no children.
 */
package com.syvonix.lib.applet.pagecontainer.cover

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Cover布局
 */
class CoverLayout(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                showForCover(child)
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
                hideWhenEmpty()
            }
        })
    }

    private fun showForCover(view: View?) {
        // Adding a view that is not a cover does not make the layout visible, but that view still
        // counts as a child when hiding is checked.
        if (view is CoverHost<*>) {
            visibility = VISIBLE
        }
    }

    private fun hideWhenEmpty() {
        if (childCount < 1) {
            visibility = GONE
        }
    }
}
