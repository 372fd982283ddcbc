/*
 * Serves two keyboard events for the home activity: reporting the current page's text selection
 * and hiding the soft keyboard.
 */
package com.syvonix.lib.applet.api.r

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.utils.SoftKeyboardUtils

import org.json.JSONObject

internal class InputApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    override fun apis() = arrayOf(
            "hideKeyboard",
            "getSelectedTextRange"
    )


    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "getSelectedTextRange" -> sendSelectedTextRange(callback)
            "hideKeyboard" -> hideKeyboard(callback)
        }
    }

    private fun sendSelectedTextRange(callback: ICallback) {
        // A missing page or a null range falls through to onFail. Otherwise the pair becomes the
        // payload, so (2, 5) gives {"start":2,"end":5}. The also block returns the non-null
        // object, so the elvis operator does not also trigger onFail.
        activity.getCurrentPage()?.getSelectedTextRange()
                ?.let {
                    JSONObject()
                            .put("start", it.first)
                            .put("end", it.second)
                }
                ?.also { callback.onSuccess(it) }
                ?: callback.onFail()
    }

    private fun hideKeyboard(callback: ICallback) {
        SoftKeyboardUtils.hideSoftKeyboard(activity)
        // Success is reported unconditionally with no data once the hide request is made.
        callback.onSuccess(null)
    }
}
