/*
 * Exposes navigateToMiniProgram and navigateBackMiniProgram to applets. Each call, and each
 * activity result, goes to one AppletNavigateModuleHandler built from the same activity and
 * ApiListener.
 */
package com.syvonix.lib.applet.api.module

import android.app.Activity
import android.content.Intent
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

class MiniProgramNavigateApi(
    activity: Activity,
    apiListener: ApiListener
) : BaseApi(activity) {

    companion object Holder

    /**
     * Built lazily on the first event or activity result and then reused, so both navigation
     * events share one handler and its Gson instance.
     */
    private val appletNavigateModuleHandler by lazy { AppletNavigateModuleHandler(activity, apiListener) }

    override fun apis(): Array<String> {
        return arrayOf("navigateToMiniProgram", "navigateBackMiniProgram")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "navigateToMiniProgram" -> appletNavigateModuleHandler.navigateTo(param, callback)
            "navigateBackMiniProgram" -> appletNavigateModuleHandler.navigateBack(param, callback)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent, callback: ICallback) {
        appletNavigateModuleHandler.onActivityResult(requestCode, resultCode, data, callback)
    }
}
