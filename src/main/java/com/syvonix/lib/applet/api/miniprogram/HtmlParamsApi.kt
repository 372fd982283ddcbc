/*
 * Answers the one bridge event getNonBusinessDomainHtmlParams with a JSON object describing the
 * running applet: its display name, its avatar and the configured business URL. invoke sends only
 * that event to sendHtmlParams and ignores all others without calling the callback. apis()
 * advertises the same single name.
 */
package com.syvonix.lib.applet.api.miniprogram

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.AppletRuntime
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONException
import org.json.JSONObject

class HtmlParamsApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    companion object {
        private const val GET_NON_BUSINESS_DOMAIN_HTML_PARAMS = "getNonBusinessDomainHtmlParams"
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            GET_NON_BUSINESS_DOMAIN_HTML_PARAMS -> sendHtmlParams(callback)
            else -> {
                //Do nothing
            }
        }
    }

    private fun sendHtmlParams(callback: ICallback) {
        val result = JSONObject()
        try {
            val appInfo = activity.mFinAppInfo
            // appName falls back to appId when the title is null, empty or only whitespace, so a
            // title of "  " yields the appId.
            result.put("appName",
                if (appInfo.appTitle.isNullOrBlank()) appInfo.appId else appInfo.appTitle)
            result.put("appAvatar", appInfo.appAvatar)
            // With no domain config the value is null, and org.json's put with a null value drops
            // the key, so "url" is then absent from the result.
            result.put("url", AppletRuntime.getDomainConfig()?.getUrl("business"))
            callback.onSuccess(result)
        } catch (e: JSONException) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    override fun apis(): Array<out String> {
        return arrayOf(GET_NON_BUSINESS_DOMAIN_HTML_PARAMS)
    }
}
