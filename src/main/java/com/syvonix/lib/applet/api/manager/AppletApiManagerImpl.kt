/*
 * Serves as the host-side applet API, passing start requests, applet metadata and used-applet
 * records to FinAppClient's manager, and sending work that must run inside a live applet to its
 * process through AppletIpc and ProcessRegistry. Process-targeted calls look up the process by
 * appId and, when none is registered, report failure through the FinCallback or Single instead of
 * throwing. Cookie calls apply changes locally when no process exists for the appId, and otherwise
 * broadcast them to that applet. The setters store handlers on shared FinAppClient fields, so each
 * replaces the previous one for all later calls. Most delegating methods do nothing, or return
 * null, false or an empty list, while FinAppClient.finAppManager is null.
 */
package com.syvonix.lib.applet.api.manager

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.syvonix.lib.applet.anim.Anim
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.ipc.AppletIpc
import com.syvonix.lib.applet.ipc.ProcessRegistry
import com.syvonix.lib.applet.ipc.callback.ProcessCallback
import com.syvonix.lib.applet.ipc.capture.BitmapCallback
import com.syvonix.lib.applet.modules.common.getBroadcastPermission
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.webview.WebViewCookieManager
import com.syvonix.lib.applet.sdk.api.IAppletApiManager
import com.syvonix.lib.applet.sdk.api.IAppletHandler
import com.syvonix.lib.applet.sdk.api.IAppletLifecycleCallback
import com.google.gson.JsonObject
import io.reactivex.Single

internal class AppletApiManagerImpl : IAppletApiManager {

    /**
     * Created only on the first cookie change made while no process is registered for the target
     * appId, so hosts that always have the applet running never build it.
     */
    private val cookieManager: WebViewCookieManager by lazy { WebViewCookieManager() }

    override fun startApplet(context: Context, appId: String) {
        // The safe call drops the request silently if the manager has not been set up yet; the
        // same holds for every other finAppManager delegation below.
        FinAppClient.finAppManager?.startApp(context, appId)
    }

    override fun startAppletInAssets(
        context: Context,
        appInfo: FinAppInfo
    ) {
        FinAppClient.finAppManager?.startAppletInAssets(context, appInfo)
    }

    override fun setAppletProcessCallHandler(appletProcessCallHandler: IAppletApiManager.AppletProcessCallHandler) {
        // Stored on the shared FinAppClient, so it replaces any previously set handler for the
        // whole client.
        FinAppClient.appletProcessCallHandler = appletProcessCallHandler
    }

    override fun callInAppletProcess(
        appId: String,
        name: String,
        params: String?,
        callback: FinCallback<String?>?
    ) {
        // withProcess takes two lambdas: the first receives the process registered for appId, and
        // the second runs when no process matches.
        AppletIpc.withProcess(appId, { process ->
            AppletIpc.callInAppletProcess(
                process, name, params,
                object : ProcessCallback() {
                    override fun onSuccess(result: String?) {
                        FinAppTrace.d("callInAppletProcess:success : ${process.processName()}")
                        callback?.onSuccess(result)
                    }

                    override fun onCancel() {
                        FinAppTrace.d("callInAppletProcess:cancel : ${process.processName()}")
                        // Cancellation is reported as code -1, while failure and a missing process
                        // both use code 0, so callers can tell a cancel from other errors only by
                        // the code.
                        callback?.onError(-1, "cancel")
                    }

                    override fun onFailure() {
                        FinAppTrace.d("callInAppletProcess:fail : ${process.processName()}")
                        callback?.onError(0, "failure")
                    }
                }
            )
        }, {
            FinAppTrace.d("callInAppletProcess, no applet process matched! $appId")
            callback?.onError(0, "no applet process")
        })
    }

    override fun setCookie(
        context: Context,
        appId: String,
        url: String,
        cookie: String
    ) {
        // No applet process running for this appId: apply the cookie locally
        if (getFinAppProcessId(appId) == null) {
            cookieManager.setCookie(url, cookie)
        } else {
            // The action name carries the appId suffix, so only a receiver listening for this
            // applet's cookie action gets it, and delivery is limited to holders of the permission
            // from getBroadcastPermission.
            val intent = Intent("ACTION_SERVICE_SUBSCRIBE_COOKIE_SET.$appId")
            intent.putExtra("appId", appId)
            intent.putExtra("url", url)
            intent.putExtra("cookie", cookie)
            context.sendBroadcast(intent, getBroadcastPermission(context))
        }
    }

    override fun removeCookie(
        context: Context,
        appId: String,
        url: String
    ) {
        // Uses the same routing as setCookie: a local removal when getFinAppProcessId finds no
        // process, otherwise a broadcast scoped by appId.
        if (getFinAppProcessId(appId) == null) {
            cookieManager.removeCookie(url)
        } else {
            val intent = Intent("ACTION_SERVICE_SUBSCRIBE_COOKIE_REMOVE.$appId")
            intent.putExtra("appId", appId)
            intent.putExtra("url", url)
            context.sendBroadcast(intent, getBroadcastPermission(context))
        }
    }

    override fun getCurrentWebViewURL(callback: FinCallback<String?>) {
        // Targets whichever applet ProcessRegistry reports as current; the caller cannot choose
        // the applet.
        val appId = getCurrentAppletId()
        if (appId != null) {
            AppletIpc.withProcess(appId, { process ->
                AppletIpc.getWebViewInfo(
                    process,
                    object : ProcessCallback() {
                        override fun onSuccess(result: String?) {
                            FinAppTrace.d("getCurrentWebViewURL:success : ${process.processName()}")
                            val json = gSon.fromJson(result, JsonObject::class.java)

                            callback.onSuccess(json["url"]?.takeIf { it.isJsonPrimitive }?.asString)
                        }

                        override fun onCancel() {
                            FinAppTrace.d("getCurrentWebViewURL:cancel : ${process.processName()}")
                            callback.onError(-1, "canceled")
                        }

                        override fun onFailure() {
                            FinAppTrace.d("getCurrentWebViewURL:fail : ${process.processName()}")
                            callback.onError(0, "failed")
                        }
                    }
                )
            }, {
                FinAppTrace.d("getCurrentWebViewURL, no applet process matched! $appId")
                callback.onError(0, "no applet process")
            })
        } else {
            callback.onError(0, "no applet running : $appId")
        }
    }

    override fun getCurrentWebViewUserAgent(callback: FinCallback<String?>) {
        val appId = getCurrentAppletId()
        if (appId != null) {
            AppletIpc.withProcess(appId, { process ->
                AppletIpc.getWebViewInfo(
                    process,
                    object : ProcessCallback() {
                        override fun onSuccess(result: String?) {
                            FinAppTrace.d("getCurrentWebViewUserAgent:success : ${process.processName()}")
                            val json = gSon.fromJson(result, JsonObject::class.java)

                            // Reads the same getWebViewInfo payload as getCurrentWebViewURL but
                            // takes the "userAgent" key, with the same rule of returning null for
                            // non-primitive values.
                            callback.onSuccess(json["userAgent"]?.takeIf { it.isJsonPrimitive }?.asString)
                        }

                        override fun onCancel() {
                            FinAppTrace.d("getCurrentWebViewUserAgent:cancel : ${process.processName()}")
                            callback.onError(-1, "canceled")
                        }

                        override fun onFailure() {
                            FinAppTrace.d("getCurrentWebViewUserAgent:fail : ${process.processName()}")
                            callback.onError(0, "failed")
                        }
                    }
                )
            }, {
                FinAppTrace.d("getCurrentWebViewUserAgent, no applet process matched! $appId")
                callback.onError(0, "no applet process")
            })
        } else {
            // Reached when ProcessRegistry has no current applet id, before any IPC is attempted.
            callback.onError(0, "no applet running")
        }
    }

    override fun captureAppletPicture(appId: String): Single<Bitmap> {
        // The process is looked up when this method is called, not when the Single is subscribed,
        // so a process that starts in between is not used.
        val process = ProcessRegistry.getProcess(appId)
        return Single.create {
            if (process != null) {
                AppletIpc.captureAppletPicture(process, object : BitmapCallback() {
                    override fun onCaptured(bitmap: Bitmap?) {
                        if (bitmap == null) {
                            // tryOnError is used so that the error is dropped, not thrown, if the
                            // subscriber has already been disposed.
                            it.tryOnError(Throwable("Capture bitmap failed"))
                        } else {
                            it.onSuccess(bitmap)
                        }
                    }
                })
            } else {
                it.tryOnError(Throwable("Capture bitmap failed, no applet process matched!"))
            }
        }
    }

    override fun callJS(appId: String, funcName: String?, funcParams: String?, webViewId: Int): Single<String> {
        val process = ProcessRegistry.getProcess(appId)
        return Single.create {
            if (process != null) {
                AppletIpc.callJS(process, funcName, funcParams, webViewId, object : ProcessCallback() {
                    override fun onFailure() {
                        it.tryOnError(Throwable("Call js function failed!"))
                    }

                    override fun onSuccess(result: String?) {
                        // A null result becomes an empty string because a Single cannot emit null.
                        it.onSuccess(result ?: "")
                    }

                    override fun onCancel() {
                        it.tryOnError(Throwable("Call js function canceled!"))
                    }
                })
            } else {
                it.tryOnError(Throwable("Call js function failed, no applet process matched!"))
            }
        }
    }

    override fun closeApplet(appId: String) {
        val process = ProcessRegistry.getProcess(appId)
        if (process != null) {
            // Does nothing when no process is registered for appId.
            AppletIpc.closeApplet(process)
        }
    }

    override fun closeApplets() {
        // Closes every process ProcessRegistry currently returns, one IPC call each.
        ProcessRegistry.getProcesses().forEach {
            AppletIpc.closeApplet(it)
        }
    }

    override fun getAppletTempPath(context: Context, appId: String): String? {
        // A blank id, empty or only whitespace such as "  ", returns null without asking the
        // manager.
        if (appId.isBlank()) {
            return null
        }
        return FinAppClient.finAppManager?.getAppletTempPath(context, appId)
    }

    override fun getAppletSourcePath(context: Context, appId: String): String? {
        // Same blank check as getAppletTempPath.
        if (appId.isBlank()) {
            return null
        }
        return FinAppClient.finAppManager?.getAppletSourcePath(context, appId)
    }

    override fun startApplet(context: Context, appId: String, sequence: Int?, startParams: FinAppInfo.StartParams?) {
        FinAppClient.finAppManager?.startApp(context, appId, sequence, startParams)
    }

    override fun startApplet(
        context: Context,
        apiServer: String,
        appId: String,
        sequence: Int?,
        startParams: FinAppInfo.StartParams?
    ) {
        FinAppClient.finAppManager?.startApp(context, apiServer, appId, sequence, startParams)
    }

    override fun startApplet(context: Context, appId: String, startParams: Map<String, String>) {
        // The named argument passes only the map, and every other startApp parameter takes its
        // default.
        FinAppClient.finAppManager?.startApp(context, appId, startParams = startParams)
    }

    override fun getAppletInfo(appId: String): FinAppInfo? = FinAppClient.finAppManager?.getAppInfo(appId)

    override fun getFinAppProcessId(appId: String): Int? {
        // Returns null when no process is registered for appId; setCookie and removeCookie use
        // this null to choose local handling.
        return ProcessRegistry.getProcess(appId)?.processId()
    }

    override fun sendCustomEvent(appId: String, params: String) {
        // Fire-and-forget: the "onCustomEvent" event is sent with 0 as its fourth argument, and
        // success, cancel, failure or a missing process are only logged, never reported to the
        // caller.
        AppletIpc.withProcess(appId, { process ->
            AppletIpc.sendEvent(process, "onCustomEvent", params, 0,
                object : ProcessCallback() {
                    override fun onSuccess(result: String?) {
                        FinAppTrace.d("sendCustomEvent:success : ${process.processName()}")
                    }

                    override fun onCancel() {
                        FinAppTrace.d("sendCustomEvent:cancel : ${process.processName()}")
                    }

                    override fun onFailure() {
                        FinAppTrace.d("sendCustomEvent:fail : ${process.processName()}")
                    }
                })
        }, {
            FinAppTrace.d("sendCustomEvent, no applet process matched! $appId")
        })
    }

    override fun sendCustomEvent(context: Context, params: String) {
        // Unlike the cookie broadcasts, this action has no appId suffix, so it is not scoped to
        // one applet; any receiver registered for it that has the permission gets the event.
        val intent =
            Intent("ACTION_SERVICE_SUBSCRIBE_CALLBACK_HANDLER")
        intent.putExtra("event", "onCustomEvent")
        intent.putExtra("params", params)
        context.sendBroadcast(intent, getBroadcastPermission(context))
    }

    override fun finishAllRunningApplets() {
        AppletIpc.finishAllRunningApplets()
    }

    override fun finishRunningApplet(appId: String) {
        AppletIpc.finishRunningApplet(appId)
    }

    override fun setAppletSessionCallback(appletSessionCallback: IAppletApiManager.AppletSessionCallback) {
        FinAppClient.appletSessionCallback = appletSessionCallback
    }

    override fun getUsedApplet(appId: String): FinApplet? {
        return FinAppClient.finAppManager?.getUsedApplet(appId)
    }

    override fun isUsedApplet(appId: String): Boolean {
        // Reports false when the manager is missing instead of failing.
        return FinAppClient.finAppManager?.isUsedApplet(appId) ?: false
    }

    override fun getUsedApplets(): List<FinApplet> {
        // Returns an empty list when the manager is missing.
        return FinAppClient.finAppManager?.getUsedApplets() ?: emptyList()
    }

    override fun removeUsedApplet(appId: String) {
        FinAppClient.finAppManager?.removeUsedApplet(appId)
    }

    override fun removeAllUsedApplets() {
        // Same effect as clearApplets, including finishing running applets.
        clearApplets()
    }

    override fun clearApplets() {
        // Running applets are finished first, then the manager's stored applet data is cleared.
        finishAllRunningApplets()
        FinAppClient.finAppManager?.clearApplets()
    }

    override fun setAppletHandler(appletHandler: IAppletHandler) {
        FinAppClient.appletHandler = appletHandler
    }

    override fun setAppletLifecycleCallback(appletLifecycleCallback: IAppletLifecycleCallback) {
        FinAppClient.appletLifecycleCallback = appletLifecycleCallback
    }

    override fun getCurrentAppletId(): String? {
        // getCurrentWebViewURL and getCurrentWebViewUserAgent both depend on this value to pick
        // their target.
        return ProcessRegistry.getCurrentAppletId()
    }

    override fun setActivityTransitionAnim(anim: Anim) {
        // The fully qualified name calls the top-level function in the anim package; an
        // unqualified call here would resolve to this member and recurse.
        com.syvonix.lib.applet.anim.setActivityTransitionAnim(anim)
    }

}
