/*
 * Answers the authorize event with success at once, without reading the parameters, and ignores
 * any other event name.
 */
package com.syvonix.lib.applet.api.module

import android.app.Activity
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

class AuthorizeApi(activity: Activity) : BaseApi(activity) {
    override fun apis(): Array<String> = arrayOf(
        "authorize"
    )

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
                "authorize" -> authorize(param, callback)
        }
    }

    private fun authorize(param: JSONObject, callback: ICallback) {
        callback.onSuccess(null)
    }

    companion object Holder
}
