/*
 * Serves the applet process API by forwarding each call to the current applet activity, which is
 * looked up again through FinAppProcessClient on every access. When no activity is present, value
 * getters return null, the two web view queries report error code 0 with "no applet", and the
 * other calls do nothing. Replies from the activity come back through small adapters that turn
 * process or web view results into FinCallback calls.
 */
package com.syvonix.lib.applet.api.manager

import android.content.Intent

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.sdk.api.IAppletProcessApiManager

class AppletProcessApiImpl : IAppletProcessApiManager {

    /**
     * This is a getter, not a stored field, so each use reads whatever activity
     * FinAppProcessClient holds at that moment. The nullable cast lets a missing activity become
     * null.
     */
    private val homeActivity: FinAppHomeActivity?
        get() = FinAppProcessClient.getAppletProcessActivity() as FinAppHomeActivity?

    override fun callInMainProcess(name: String, params: String?, callback: FinCallback<String>?) {
        homeActivity?.callInMainProcess(name, params, CallInMainProcessCallback(callback))
    }

    override fun getAppletInfo(): FinAppInfo? {
        return homeActivity?.mFinAppInfo
    }

    override fun getCurrentAppletId(): String? {
        return homeActivity?.appId
    }

    override fun getCurrentWebViewURL(callback: FinCallback<String>) {
        val activity = homeActivity
        if (activity != null) {
            activity.getCurrentWebViewURL(CurrentWebViewUrlCallback<String>(callback))
        } else {
            callback.onError(0, "no applet")
        }
    }

    override fun getCurrentWebViewUserAgent(callback: FinCallback<String>) {
        val activity = homeActivity
        if (activity != null) {
            activity.getCurrentWebViewURL(CurrentWebViewUserAgentCallback<String>(callback))
        } else {
            callback.onError(0, "no applet")
        }
    }

    override fun sendCustomEvent(params: String) {
        // The broadcast carries the event name onCustomEvent and the caller's params unchanged.
        val intent = Intent("ACTION_SERVICE_SUBSCRIBE_CALLBACK_HANDLER").apply {
            putExtra("event", "onCustomEvent")
            putExtra("params", params)
        }
        homeActivity?.sendBroadcast(intent)
    }

    override fun setMainProcessCallHandler(mainProcessCallHandler: IAppletProcessApiManager.MainProcessCallHandler) {
        FinAppProcessClient.setMainProcessCallHandler(mainProcessCallHandler)
    }

}
