/*
 * Intent extensions that add launch flags conditionally, or add a fixed set, and return the same
 * Intent for chaining.
 */
package com.syvonix.lib.applet.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * 判断是否满足条件，满足则添加 flags，否则不处理
 */
fun Intent.addFlagsIf(flags: Int, predicate: () -> Boolean): Intent {
    if (predicate()) {
        addFlags(flags)
    }
    return this
}

/**
 * 如果 context 不是 Activity，则给 intent 添加 Intent.FLAG_ACTIVITY_NEW_TASK 并启动
 */
fun Intent.startBy(context: Context) {
    // Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK,
    // so the flag is added only in that case.
    context.startActivity(addFlagsIf(Intent.FLAG_ACTIVITY_NEW_TASK) { context !is Activity })
}

fun Intent.singleTask(): Intent {
    // ORs the new flags into the existing ones, so flags set earlier are kept.
    flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
    return this
}
