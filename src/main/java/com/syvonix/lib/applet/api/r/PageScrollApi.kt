/*
 * Handles "pageScrollTo" by scrolling the current page to a vertical offset over a given duration.
 */
package com.syvonix.lib.applet.api.r

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity

import org.jetbrains.anko.dip
import org.json.JSONObject

internal class PageScrollApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    override fun apis() = arrayOf(
            "pageScrollTo"
    )

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "pageScrollTo" -> scrollTo(param, callback)
        }
    }

    private fun scrollTo(json: JSONObject, callback: ICallback) {
        // Only an empty object is rejected. A non-empty one without "scrollTop" scrolls to 0,
        // because optInt defaults to 0.
        if (json.length() < 1) {
            return callback.onFail()
        }
        // Converted from dip to pixels, so 100 at density 2.0 becomes 200.
        val scrollTop = activity.dip(json.optInt("scrollTop"))
        val duration = json.optInt("duration")
        // With no current page nothing scrolls, yet success is still reported.
        activity.getCurrentPage()?.scrollPageTo(scrollTop, duration)
        callback.onSuccess(null)
    }

}
