/*
 * Answers the getSystemInfo applet call with the JSON object built by SystemInfoBuilder.
 */
package com.syvonix.lib.applet.api.systeminfo

import android.content.Context
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

class SystemInfoApi(context: Context) : BaseApi(context) {

    companion object {
        private const val GET_SYSTEM_INFO = "getSystemInfo"
    }

    private val provider = SystemInfoBuilder(context)

    override fun apis(): Array<String> {
        return arrayOf(
            GET_SYSTEM_INFO
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            // Other event names are ignored without any callback.
            GET_SYSTEM_INFO -> getSystemInfo(callback)
        }
    }

    private fun getSystemInfo(callback: ICallback) {
        val jsonObject = provider.getSystemInfo()
        // A null result from the builder is reported through onCancel, not onFail, so callers see
        // it as a cancellation.
        if (jsonObject == null) {
            // 获取系统信息失败
            callback.onCancel()
        } else {
            callback.onSuccess(jsonObject)
        }
    }

}
