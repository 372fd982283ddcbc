/*
 * Serves the applet "uploadFile" API. It checks the URL with the runtime domain checker and
 * resolves the file path, then builds a multipart request from the file and the form fields and
 * sends it asynchronously. A call with a non-empty taskId stays in uploadTasks from the moment it
 * is sent until it fails or its response is handled, so cancelTask can abort it, and progress
 * events go out only while that entry exists. Progress, response headers and the final result are
 * all posted through HANDLER: headers and progress go to the activity's subscribeHandler, while
 * success or failure goes to the ICallback.
 */
package com.syvonix.lib.applet.api.network

import android.content.Context
import android.text.TextUtils
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.b.b.Call
import com.syvonix.lib.applet.b.b.Callback
import com.syvonix.lib.applet.b.b.Headers
import com.syvonix.lib.applet.b.b.MediaType
import com.syvonix.lib.applet.b.b.MultipartBody
import com.syvonix.lib.applet.b.b.Request
import com.syvonix.lib.applet.b.b.RequestBody
import com.syvonix.lib.applet.b.b.Response
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.AppletState
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.utils.NetworkUtils
import com.syvonix.lib.applet.utils.ProgressListener
import com.syvonix.lib.applet.utils.ProgressRequestBody
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException

class UploadFileModule(context: Context, private val mApiListener: ApiListener) : BaseApi(context) {

    /**
     * Keyed by the applet's taskId. A repeated taskId replaces the earlier call, so only the
     * latest call with that id can be cancelled.
     */
    private val uploadTasks = mutableMapOf<String, Call>()

    override fun apis(): Array<String> {
        return arrayOf("uploadFile")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // optString returns an empty string for a missing key, so an absent url, filePath, name or
        // taskId arrives here as "" rather than null.
        val url = param.optString("url")

        val domainChecker = AppletState.AppletRuntime.getDomainChecker()
            ?: return callback.onFail()

        val checkResult = domainChecker.checkUploadDomain(url)

        if (!checkResult.isLegal()) {
            illegalDomain(callback, event, checkResult)
            return
        }
        var filePath = param.optString("filePath")
        val name = param.optString("name")
        val header = param.optJSONObject("header")
        val formData = param.optJSONObject("formData")
        val taskId = param.optString("taskId")

        // Both filePath and name are required; if either is empty, the call goes straight to
        // onFail in the else branch.
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(name)) {
            // The applet's own files come as finfile://; a file: or plain path must not reach into
            // the host app's private storage.
            val appletFile = filePath.startsWith("finfile://")
            when {
                filePath.startsWith("finfile://") -> {
                    filePath = mApiListener.getFileResolver().getFinFileAbsolutePath(context, filePath)
                }
                filePath.startsWith("file:") -> {
                    filePath = filePath.substring(5)
                }
            }
            val formDataMap = NetworkUtils.jsonToStringMap(formData)
            val headerMap = NetworkUtils.jsonToStringMap(header)
            val headers = Headers.a(headerMap)

            val file = File(filePath)
            if (!appletFile && isInHostData(context, file)) {
                callback.onFail()
                return
            }
            val builder = MultipartBody.Builder().apply {
                a(MultipartBody.f_2)
                a(name,
                    file.name,
                    RequestBody.a(MediaType.b("image/jpeg"), file))
            }
            // Form fields are added after the file part, in the map's iteration order.
            formDataMap.forEach {
                builder.a(it.key, it.value)
            }
            val requestBody = builder.a()

            val requestBuilder = Request.Builder()
                .a(headers)
                .b(url)

            val progressListener = object : ProgressListener {
                private var lastUpdate = 0L
                override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
                    // Report at most every 200 ms, but always report completion.
                    if (System.currentTimeMillis() - lastUpdate < 200 && !done) {
                        return
                    }
                    lastUpdate = System.currentTimeMillis()
                    // Drops updates for calls that were never tracked (empty taskId), were
                    // cancelled, or have finished.
                    if (!uploadTasks.containsKey(taskId)) return

                    val map: MutableMap<String, Any> = mutableMapOf("taskId" to taskId)
                    // Integer division truncates, e.g. 1000 of 3000 bytes gives 33.
                    map["progress"] = (100 * bytesRead) / contentLength
                    map["totalBytesSent"] = bytesRead
                    map["totalBytesExpectedToSend"] = contentLength
                    HANDLER.post {
                        (context as FinAppHomeActivity).subscribeHandler("onTaskProgressUpdate", gSon.toJson(map), 0, null)
                    }
                }
            }

            val modifiedRequest =
                requestBuilder.a(ProgressRequestBody(requestBody, progressListener)).a()

            val uploadCall = NetworkUtils.getHttpClient().a(modifiedRequest)
            // With an empty taskId the call is not stored, so it can't be cancelled and sends no
            // progress events.
            if (!taskId.isNullOrEmpty()) {
                uploadTasks[taskId] = uploadCall
            }
            uploadCall.a(object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    HANDLER.post { callback.onFail() }
                    uploadTasks.remove(taskId)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        val receivedHeaders = response.e()
                        // Builds one entry per header line; toMap keeps the last value when a
                        // header name repeats.
                        val responseHeaders = (0 until receivedHeaders.b())
                            .map { receivedHeaders.a(it) to receivedHeaders.b(it) }
                            .toMap()
                        HANDLER.post {
                            (context as FinAppHomeActivity).subscribeHandler(
                                "onTaskHeadersReceived",
                                gSon.toJson(mapOf("taskId" to taskId, "header" to responseHeaders)),
                                0,
                                null
                            )
                        }

                        val returnObj = JSONObject().apply {
                            put("statusCode", response.c())
                            // If the body is null, !! throws and the catch below reports onFail.
                            put("data", response.a()!!.q())
                        }
                        HANDLER.post {
                            callback.onSuccess(returnObj)
                        }
                    } catch (e: Exception) {
                        FinAppTrace.e("InnerApi","uploadFile assemble result exception!")
                        HANDLER.post { callback.onFail() }
                    }
                    // Runs after either the success path or the exception path, ending progress
                    // reporting for this taskId.
                    uploadTasks.remove(taskId)
                }
            })
        } else {
            callback.onFail()
        }
    }

    fun cancelTask(taskId: String) {
        // An unknown taskId is a no-op. Removing the entry also stops any further progress posts
        // from the listener.
        uploadTasks[taskId]?.cancel()
        uploadTasks.remove(taskId)
    }
}

/**
 * True when the file, ".." and links resolved, lies in the host app's data folder, or cannot be
 * resolved.
 */
fun isInHostData(context: Context, file: File): Boolean {
    return try {
        // The trailing separator keeps a sibling folder such as "/data/app2" from matching the
        // data dir "/data/app".
        file.canonicalPath.startsWith(File(context.applicationInfo.dataDir).canonicalPath + File.separator)
    } catch (e: IOException) {
        true
    }
}
