/*
 * Reports an APM monitoring event from an applet to the host process. invoke routes the
 * reportApmMonitor event to reportEvent. reportEvent checks the JSON parameters and fills in a
 * default timestamp. It then asks the hosting FinAppHomeActivity to forward the event through
 * invokeAidlServerApi, together with the applet's id, version, group and API server. Every early
 * exit reports onFail, and the forwarding block reports onSuccess or onFail.
 */
package com.syvonix.lib.applet.api.module

import android.app.Activity
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.modules.ext.isEmpty
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

class ApmMonitorApi(activity: Activity) : BaseApi(activity) {

    companion object Holder

    override fun apis(): Array<String> {
        return arrayOf("reportApmMonitor")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "reportApmMonitor" -> reportEvent(param, callback)
        }
    }

    private fun reportEvent(param: JSONObject, callback: ICallback) {
        // An empty parameter object fails immediately, before any field is read.
        if (param.isEmpty()) {
            callback.onFail()
            return
        }
        // optString yields an empty string for a missing key, so an absent eventType or eventName
        // is rejected as blank.
        val eventType = param.optString("eventType")
        if (eventType.isNullOrBlank()) {
            callback.onFail()
            return
        }
        val eventName = param.optString("eventName")
        if (eventName.isNullOrBlank()) {
            callback.onFail()
            return
        }
        // A missing, zero or negative timestamp is replaced by the current time, so {"timestamp":
        // 0} is recorded with System.currentTimeMillis().
        var timestamp = param.optLong("timestamp")
        if (timestamp < 1) {
            timestamp = System.currentTimeMillis()
        }
        // The payload is optional, and when it is absent null is forwarded instead of its JSON
        // text.
        val payload = param.optJSONObject("payload")

        // The event can only be forwarded when the context is a FinAppHomeActivity, because the
        // applet id, app info and store config are read from it.
        val hostActivity = context as? FinAppHomeActivity
        if (hostActivity == null) {
            callback.onFail()
            return
        }

        hostActivity.invokeAidlServerApi("recordApmMonitorEvent") {
            try {
                val finAppInfo = hostActivity.mFinAppInfo
                recordApmMonitorEvent(
                    hostActivity.mAppId,
                    finAppInfo.appVersion,
                    finAppInfo.sequence,
                    finAppInfo.isGrayVersion,
                    finAppInfo.frameworkVersion,
                    finAppInfo.groupId,
                    hostActivity.finStoreConfig.apiServer,
                    eventType,
                    eventName,
                    timestamp,
                    payload?.toString()
                )
                callback.onSuccess(null)
            } catch (ex: Exception) {
                ex.printStackTrace()
                callback.onFail()
            }
        }
    }
}
