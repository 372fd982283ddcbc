/*
 * Serves the single event invokeMiniProgramAPI, where the request's "name" field picks an
 * operation and its "arg" object carries that operation's inputs. handleApiCall dispatches by
 * name. Page navigation names go through handlePageEvent, which rewrites the url into an .html
 * path before handing it to the activity. Image, storage, download, document and mini-program
 * navigation work is passed to module handlers, and three of those are built lazily on first use.
 * invokeSync always returns null, and onActivityResult forwards request codes 1 and 2 to the image
 * handler.
 */
package com.syvonix.lib.applet.api.miniprogram

import android.content.Intent
import android.net.Uri
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.api.callback.BridgeCallback
import com.syvonix.lib.applet.api.file.FileModuleHandler
import com.syvonix.lib.applet.api.image.ImageModuleHandler
import com.syvonix.lib.applet.api.module.AppletNavigateModuleHandler
import com.syvonix.lib.applet.api.network.DownloadModuleHandler
import com.syvonix.lib.applet.api.storage.StorageModuleHandler
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.view.webview.WebViewBridge
import org.json.JSONException
import org.json.JSONObject

class MiniProgramApi(private val activity: FinAppHomeActivity, apiListener: ApiListener) : SyncApi(activity) {

    companion object {
        private const val INVOKE_MINI_PROGRAM_API = "invokeMiniProgramAPI"
    }

    /**
     * Used only by openDocument.
     */
    private val webHandler = FileModuleHandler(activity, apiListener)
    private val downloadHandler = DownloadModuleHandler(activity, apiListener)
    /**
     * Built on first use by chooseImage, getLocalImgData or onActivityResult with request code 1
     * or 2.
     */
    private val imageModuleHandler by lazy {
        ImageModuleHandler(activity, apiListener)
    }
    private val appletNavigateModuleHandler by lazy {
        AppletNavigateModuleHandler(activity, apiListener)
    }
    /**
     * Unlike the other handlers, this one is also given this API instance.
     */
    private val storageModuleHandler by lazy {
        StorageModuleHandler(activity, this, apiListener)
    }

    override fun apis(): Array<out String> {
        return arrayOf(INVOKE_MINI_PROGRAM_API)
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        if (event == INVOKE_MINI_PROGRAM_API) {
            handleApiCall(event, param, callback)
        }
    }

    /**
     * Always null, so this API does nothing when called synchronously.
     */
    override fun invokeSync(event: String, param: JSONObject): String? {
        return null
    }

    /**
     * A request with no keys fails, and so does a missing "name", because optString returns an
     * empty string for it. The event passed in is always INVOKE_MINI_PROGRAM_API, and downloadFile
     * forwards it unchanged.
     */
    private fun handleApiCall(event: String, obj: JSONObject, callback: ICallback) {
        if (obj.length() < 1) {
            callback.onFail()
            return
        }

        val name = obj.optString("name")
        if (name.isNullOrBlank()) {
            callback.onFail()
            return
        }

        // Names not listed here fail at once.
        when (name) {
            "switchTab" -> switchTab(obj, callback)
            "navigateTo" -> navigateTo(obj, callback)
            "reLaunch" -> reLaunch(obj, callback)
            "redirectTo" -> redirectTo(obj, callback)
            "navigateBack" -> navigateBack(obj, callback)
            "canGoBack" -> canGoBack(obj, callback)
            "close" -> close(callback)
            "chooseImage" -> chooseImage(obj, callback)
            "setStorage" -> setStorage(obj, callback)
            "getStorage" -> getStorage(obj, callback)
            "getStorageInfo" -> getStorageInfo(callback)
            "removeStorage" -> removeStorage(obj, callback)
            "clearStorage" -> clearStorage(callback)
            "setNavigationBarTitle" -> setNavigationBarTitle(obj, callback)
            "getAppletInfo" -> getAppletInfo(callback)
            "postMessage" -> postMessage(obj, callback)
            "navigateToMiniProgram" -> navigateToMiniProgram(obj, callback)
            "navigateBackMiniProgram" -> navigateBackMiniProgram(obj, callback)
            "downloadFile" -> downloadFile(event, obj, callback)
            "canNavigateBack" -> canNavigateBack(obj, callback)
            "getEnv" -> getEnv(callback)
            "getLocalImgData" -> getLocalImgData(obj, callback)
            "openDocument" -> openDocument(obj, callback)
            else -> callback.onFail()
        }
    }

    /**
     * Needs an "arg" object. For navigateTo, reLaunch, redirectTo and switchTab, arg.url is
     * rewritten to a relative .html path with its query kept; navigateBack forwards arg as it is.
     * For example, "/pages/index?id=1" loses its leading slash, Uri gives the path "pages/index",
     * the remainder "?id=1" is split off, and the url sent on becomes "pages/index.html?id=1".
     */
    private fun handlePageEvent(event: String, obj: JSONObject, callback: ICallback) {
        val arg = obj.optJSONObject("arg")
        if (null == arg) {
            callback.onFail()
            return
        } else {
            if (event != "navigateBack") {
                val url = arg.optString("url")
                FinAppTrace.d("InnerApi", "onPageEvent url : $url")
                if (url.isBlank()) {
                    callback.onFail()
                    return
                } else {
                    //处理url
                    val u1 = url.removePrefix("/")
                    val u2 = Uri.parse(u1)
                    val basePath = u2.path
                    FinAppTrace.d("InnerApi", "onPageEvent path : $basePath")
                    if (basePath.isNullOrBlank()) {
                        callback.onFail()
                        return
                    }
                    // Whatever follows the path in the slash-stripped url, such as "?id=1", is
                    // reattached after the .html suffix.
                    val query = u1.removePrefix(basePath)
                    FinAppTrace.d("InnerApi", "onPageEvent rest : $query")
                    // A path that already ends in .html is not given a second suffix.
                    var path = if (basePath.endsWith(".html")) {
                        basePath
                    } else {
                        "${basePath}.html"
                    }
                    path += query
                    // If put throws, the exception is only printed, and arg keeps its original url
                    // while the event still goes to the activity.
                    try {
                        arg.put("url", path)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // The activity gets the callback with the serialized arg and is left to reply.
        activity.handleWebPageEvent(callback, event, arg.toString())
    }

    private fun getEnv(callback: ICallback) {
        try {
            val result = JSONObject().put("miniprogram", true)
            callback.onSuccess(result)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    private fun navigateTo(obj: JSONObject, callback: ICallback) {
        handlePageEvent("navigateTo", obj, callback)
    }

    private fun reLaunch(obj: JSONObject, callback: ICallback) {
        handlePageEvent("reLaunch", obj, callback)
    }

    private fun redirectTo(obj: JSONObject, callback: ICallback) {
        handlePageEvent("redirectTo", obj, callback)
    }

    private fun navigateBack(obj: JSONObject, callback: ICallback) {
        handlePageEvent("navigateBack", obj, callback)
    }

    private fun switchTab(obj: JSONObject, callback: ICallback) {
        handlePageEvent("switchTab", obj, callback)
    }

    private fun canGoBack(obj: JSONObject, callback: ICallback) {
        // Reports false when there is no current page; otherwise it uses that page's
        // hasHtmlWebBack.
        val canGoBack = activity.getCurrentPage()?.hasHtmlWebBack() ?: false
        val result = JSONObject()
        result.put("canGoBack", canGoBack)
        callback.onSuccess(result)
    }

    /**
     * moveTaskToBack(true) sends the whole task to the background instead of finishing the
     * activity, and success is reported right after.
     */
    private fun close(callback: ICallback) {
        FinAppTrace.e("invoke mini-close")
        activity.moveTaskToBack(true)
        callback.onSuccess(null)
    }

    /**
     * Only count, sizeType and sourceType are copied. A missing count becomes 0 through optInt,
     * and missing arrays are null, so put leaves those keys out.
     */
    private fun chooseImage(obj: JSONObject, callback: ICallback) {
        val arg = obj.optJSONObject("arg")
        if (null == arg) {
            callback.onFail()
            return
        }
        try {
            val params = JSONObject()
            params.put("count", arg.optInt("count"))
            params.put("sizeType", arg.optJSONArray("sizeType"))
            params.put("sourceType", arg.optJSONArray("sourceType"))
            imageModuleHandler.chooseImage(INVOKE_MINI_PROGRAM_API, params, callback)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }

    }

    /**
     * The storage calls below forward arg untouched; only its presence is checked here.
     */
    private fun setStorage(obj: JSONObject, callback: ICallback) {
        val arg = obj.optJSONObject("arg")
        if (null == arg) {
            callback.onFail()
            return
        } else {
            storageModuleHandler.setStorage(INVOKE_MINI_PROGRAM_API, arg, callback)
        }
    }

    private fun getStorage(obj: JSONObject, callback: ICallback) {
        val arg = obj.optJSONObject("arg")
        if (null == arg) {
            callback.onFail()
            return
        } else {
            storageModuleHandler.getStorage(INVOKE_MINI_PROGRAM_API, arg, callback)
        }
    }

    private fun getStorageInfo(callback: ICallback) {
        storageModuleHandler.getStorageInfo(INVOKE_MINI_PROGRAM_API, callback)
    }

    private fun removeStorage(obj: JSONObject, callback: ICallback) {
        val arg = obj.optJSONObject("arg")
        if (null == arg) {
            callback.onFail()
            return
        } else {
            storageModuleHandler.removeStorage(INVOKE_MINI_PROGRAM_API, arg, callback)
        }
    }

    private fun clearStorage(callback: ICallback) {
        storageModuleHandler.clearStorage(INVOKE_MINI_PROGRAM_API, callback)
    }

    /**
     * The whole request, including "name", is passed to the activity, and its boolean result
     * decides between success and failure.
     */
    private fun setNavigationBarTitle(obj: JSONObject, callback: ICallback) {
        if (activity.onPageEvent("setNavigationBarTitle", obj.toString())) {
            callback.onSuccess(null)
        } else {
            callback.onFail()
        }
    }

    /**
     * Null fields become empty strings, so every key is always present; path is empty when no page
     * is current.
     */
    private fun getAppletInfo(callback: ICallback) {
        val appInfo = activity.mFinAppInfo
        try {
            val appletInfo = JSONObject()
            appletInfo.put("appId", appInfo.appId ?: "")
            appletInfo.put("appTitle", appInfo.appTitle ?: "")
            appletInfo.put("appAvatar", appInfo.appAvatar ?: "")
            appletInfo.put("appDescription", appInfo.appDescription ?: "")
            appletInfo.put("appThumbnail", appInfo.appThumbnail ?: "")
            appletInfo.put("userId", appInfo.userId ?: "")

            val path = activity.getCurrentPage()?.pagePath ?: ""
            appletInfo.put("path", path)

            callback.onSuccess(appletInfo)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    /**
     * The target instance id comes from the bridge behind the callback. It falls back to 0 when
     * the callback is not a BridgeCallback or its bridge is not a WebViewBridge.
     */
    private fun postMessage(obj: JSONObject, callback: ICallback) {
        val to = (callback as? BridgeCallback)?.bridge
        val instanceId = (to as? WebViewBridge)?.webViewId ?: 0

        // optString yields the JSON text when arg is an object and "" when it is missing.
        val arg = obj.optString("arg")
        // Parsing only tests whether arg is a JSON object. An arg of {"a":1} is sent as the text
        // {"a":1}, hello is sent as "hello" with quotes, and a missing arg becomes a pair of empty
        // quotes.
        val argObj = try {
            JSONObject(arg)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }

        // Plain text that is not a JSON object is sent as an escaped JSON string literal
        val data = if (argObj == null) JSONObject.quote(arg) else arg

        // Success is reported right after the notify call, without any confirmation that the
        // message was received.
        activity.notifyServiceSubscribeHandler("onBindMessage", data, instanceId)

        callback.onSuccess(null)
    }

    /**
     * The arg check only guards presence; the handler receives the whole request object, not just
     * arg.
     */
    private fun navigateToMiniProgram(obj: JSONObject, callback: ICallback) {
        val arg = obj.optJSONObject("arg")
        if (null == arg) {
            callback.onFail()
            return
        } else {
            try {
                appletNavigateModuleHandler.navigateTo(obj, callback)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.onFail()
            }
        }
    }

    /**
     * As in navigateToMiniProgram, the full request object is passed on, and any exception the
     * handler throws becomes onFail.
     */
    private fun navigateBackMiniProgram(obj: JSONObject, callback: ICallback) {
        val arg = obj.optJSONObject("arg")
        if (null == arg) {
            callback.onFail()
            return
        } else {
            try {
                appletNavigateModuleHandler.navigateBack(obj, callback)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.onFail()
            }
        }
    }

    /**
     * Only url and header are copied. header is read with optString, so a header object is
     * forwarded as its JSON text, and a missing url becomes "".
     */
    private fun downloadFile(event: String, obj: JSONObject, callback: ICallback) {
        val arg = obj.optJSONObject("arg")
        if (null == arg) {
            callback.onFail()
            return
        }
        try {
            val params = JSONObject()
            params.put("url", arg.optString("url"))
            params.put("header", arg.optString("header"))
            downloadHandler.downloadFile(event, params, callback)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    /**
     * This asks the activity's page stack, whereas canGoBack asks the current page.
     */
    private fun canNavigateBack(obj: JSONObject, callback: ICallback) {
        val canNavigateBack = activity.canPageGoBack()
        val result = JSONObject()
        result.put("canNavigateBack", canNavigateBack)
        callback.onSuccess(result)
    }

    /**
     * Any other request code is ignored, and the callback is not called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        when (requestCode) {
            1, 2 -> imageModuleHandler.onActivityResult(requestCode, resultCode, data, callback)
        }
    }

    /**
     * Only "path" is forwarded, and it becomes "" when missing.
     */
    private fun getLocalImgData(obj: JSONObject, callback: ICallback) {
        val arg = obj.optJSONObject("arg")
        if (null == arg) {
            callback.onFail()
            return
        }
        try {
            val params = JSONObject()
            params.put("path", arg.optString("path"))
            imageModuleHandler.getImageData(params, callback)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    /**
     * filePath and fileType are forwarded as strings, with "" for either one when missing.
     */
    private fun openDocument(obj: JSONObject, callback: ICallback) {
        val arg = obj.optJSONObject("arg")
        if (null == arg) {
            callback.onFail()
            return
        }
        try {
            val params = JSONObject()
            params.put("filePath", arg.optString("filePath"))
            params.put("fileType", arg.optString("fileType"))
            webHandler.openDocument(params, callback)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }
}
