/*
 * Moves from the running applet to another applet and back to the applet that opened it.
 * navigateTo checks the target appId and splits the requested path into path and query. It packs
 * the target id and extra data into start parameters, serializes them with Gson, and sends them
 * through ApiListener.invokeAidlServerApi. navigateBack sends extra data to the stored fromAppId
 * and moves this task to the background. Both methods report a RemoteException as onFail.
 */
package com.syvonix.lib.applet.api.module

import android.app.Activity
import android.content.Intent
import android.os.RemoteException
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.modules.ext.isEmpty
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.AppletRuntime
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import org.json.JSONObject

internal class AppletNavigateModuleHandler(
    private val activity: Activity,
    private val apiListener: ApiListener
) {

    companion object Holder

    /**
     * Created on first use and shared by both navigation methods, for parsing extraData and
     * serializing start parameters.
     */
    private val gSon by lazy { Gson() }

    fun navigateBack(param: JSONObject, callback: ICallback) {
        FinAppTrace.d("AppletNavigateModuleHandler", "invoke event:${"navigateBackMiniProgram"}, param:$param")
        if (param.isEmpty()) {
            return callback.onFail()
        }
        // fromAppId names the applet that opened this one, and without it there is nowhere to
        // return to.
        val appletId = AppletRuntime.appInfo().fromAppId
        if (appletId.isNullOrBlank()) {
            FinAppTrace.d("AppletNavigateModuleHandler", "navigateBackMiniProgram fromAppId is $appletId")
            return callback.onFail()
        }
        val extraData = param.opt("extraData")
        apiListener.invokeAidlServerApi("navigateBackApp") {
            try {
                val thisId = AppletRuntime.appContext().appId()
                // extraData is sent in its string form, or as "{}" when the parameter lacks it.
                val data = extraData?.toString() ?: "{}"
                navigateBackApp(thisId, data, appletId)
                // fromAppId is cleared after the call, so a second navigateBack fails until it is
                // set again.
                AppletRuntime.appInfo().fromAppId = null
                callback.onSuccess(null)
                // The task goes to the background only after success has been reported.
                activity.moveTaskToBack(true)
            } catch (e: RemoteException) {
                e.printStackTrace()
                callback.onFail()
            }
            null
        }
    }

    fun navigateTo(param: JSONObject, callback: ICallback) {
        FinAppTrace.d("AppletNavigateModuleHandler", "invoke event:${"navigateToMiniProgram"}, param:$param")
        if (param.isEmpty()) {
            return callback.onFail()
        }
        val appId = param.optString("appId")
        if (appId.isEmpty()) {
            return callback.onFail()
        }
        val fromAppId = AppletRuntime.appContext().appId()
        // Navigating to the applet that is already running is rejected.
        if (appId == fromAppId) {
            return callback.onFail()
        }
        // 从path中取出path和query
        val pathWithQuery = param.optString("path")
        // For "pages/a?x=1" this gives the path "pages/a" and the query "x=1". For "pages/a" the
        // query key is never set, so StartParams receives a null query.
        val cutPath = pathWithQuery.substringBefore("?", pathWithQuery)
        val cutQueryMap = mutableMapOf<String, String>()
        cutQueryMap["path"] = cutPath
        val query = pathWithQuery.substringAfter("?", "")
        if (query.isNotEmpty()) {
            cutQueryMap["query"] = query
        }
        val extraData = param.opt("extraData")
        val extraObj = JsonObject()
        extraObj.add("appId", JsonPrimitive(appId))
        extraData?.apply {
            // extraData is re-parsed from its JSON text into a Gson element, so it nests as a
            // structured value beside appId.
            extraObj.add("extraData", gSon.fromJson(extraData.toString(), JsonElement::class.java))
        }
        val envVersion = param.optString("envVersion")
        if (envVersion.isNotEmpty()) {
            // TODO: 待实现需求
        }
        val startParams = FinAppInfo.StartParams(
            cutQueryMap["path"],
            cutQueryMap["query"],
            null,
            extraObj
        )
        apiListener.invokeAidlServerApi("navigateToApp") {
            try {
                // The value of "sequence" is passed as flags and defaults to -1 when it is absent
                // or not numeric.
                val flags = param.optInt("sequence", -1)
                navigateToApp(appId, flags, gSon.toJson(startParams), fromAppId)
                callback.onSuccess(null)
            } catch (e: RemoteException) {
                e.printStackTrace()
                callback.onFail()
            }
            null
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        // Only a non-OK result produces a callback, and that callback is onCancel. An OK result
        // leaves the callback untouched here.
        if (resultCode != Activity.RESULT_OK) {
            callback.onCancel()
        }
    }
}
