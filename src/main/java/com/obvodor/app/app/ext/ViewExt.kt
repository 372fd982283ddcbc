/*
 * Small Kotlin helpers for views: making a view visible, reading and watching an EditText's text,
 * and a click listener that ignores clicks that come too close together.
 */
package com.obvodor.app.app.ext

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * 显示
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * 输入框文字
 */
fun EditText.textString(): String {
    return text.toString()
}

/**
 * 文字变化后回调当前文字
 */
fun EditText.afterTextChange(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // When s is null, Kotlin's toString on a nullable value gives the string "null", so
            // action always gets a non-null String.
            action(s.toString())
        }
    })
}

/**
 * This single timestamp lives at file level and is shared by every view using clickNoRepeat. A
 * click on one button therefore also blocks clicks on any other button within the interval.
 */
private var lastClickTime = 0L

/**
 * 防止重复点击：间隔内的再次点击不响应
 */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        // Example with interval 500: clicks at 1000 and 1300 ms, and the second is dropped because
        // 300 < 500. A third click at 1600 runs, since a dropped click does not move
        // lastClickTime, which is still 1000.
        if (lastClickTime != 0L && now - lastClickTime < interval) {
            return@setOnClickListener
        }
        lastClickTime = now
        action(it)
    }
}
