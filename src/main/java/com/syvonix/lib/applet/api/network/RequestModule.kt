/*
 * Handles the applet "request" call: it checks the URL against the runtime domain checker, builds
 * an HTTP request from the JSON parameters, runs it asynchronously and reports the outcome through
 * the ICallback, always posted to HANDLER. A call with a non-empty taskId stays in requestTasks
 * from dispatch until its failure or response handling ends, so cancelTask can reach it in
 * between. Response headers go to the hosting activity as an onTaskHeadersReceived event that is
 * posted before the success callback, so they arrive first.
 */
package com.syvonix.lib.applet.api.network

import android.content.Context
import android.text.TextUtils
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.b.b.Call
import com.syvonix.lib.applet.b.b.Callback
import com.syvonix.lib.applet.b.b.Headers
import com.syvonix.lib.applet.b.b.MediaType
import com.syvonix.lib.applet.b.b.Request
import com.syvonix.lib.applet.b.b.RequestBody
import com.syvonix.lib.applet.b.b.Response
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.AppletState
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.utils.NetworkUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class RequestModule(context: Context) : BaseApi(context) {

    /**
     * Maps a taskId to its in-flight call. A repeated taskId overwrites the older entry, after
     * which only the newer call can be cancelled.
     */
    private val requestTasks = mutableMapOf<String, Call>()

    companion object

    override fun apis(): Array<String> {
        return arrayOf("request")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        try {
            val url = param.optString("url")

            // With no domain checker the request fails at once instead of skipping the check.
            val domainChecker = AppletState.AppletRuntime.getDomainChecker()
                ?: return callback.onFail()

            val checkResult = domainChecker.checkRequestDomain(url)

            // An illegal domain is reported through illegalDomain and no network call is made.
            if (!checkResult.isLegal()) {
                illegalDomain(callback, event, checkResult)
                return
            }

            val header = param.optJSONObject("header")
            val data = param.optString("data")
            val responseType = param.optString("responseType")
            val headerMap = NetworkUtils.jsonToStringMap(header)
            val headers = Headers.a(headerMap)
            val requestBuilder = Request.Builder().a(headers)
            var method = param.optString("method")
            val taskId = param.optString("taskId")

            // A missing or empty method becomes GET; the comparison is case-sensitive, so "get"
            // takes the body branch.
            if (TextUtils.isEmpty(method)) {
                method = "GET"
            }
            if ("GET" == method) {
                    requestBuilder
                    .b("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_13_5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/67.0.3396.99 Safari/537.36")
                    .b(url).b()
            } else {
                // The content type is read only from the lower-case "content-type" header key; if
                // it is absent or empty, the body is built with a null media type, and the body
                // text is "" when data is missing.
                val mediaType = header?.optString("content-type")
                val mediaTypeObj = if (!TextUtils.isEmpty(mediaType)) MediaType.b(mediaType) else null
                val requestBody = RequestBody.a(mediaTypeObj, data)
                requestBuilder
                    .b("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_13_5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/67.0.3396.99 Safari/537.36")
                    .b(url)
                    .a(method, requestBody)
            }

            val requestCall = NetworkUtils.newCall(requestBuilder.a())
            // Only non-empty ids are tracked, so calls without a taskId cannot be cancelled.
            if (!taskId.isNullOrEmpty()) {
                requestTasks[taskId] = requestCall
            }
            requestCall.a(object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    // Results are posted to HANDLER instead of being delivered on the thread that
                    // runs the network callback.
                    HANDLER.post {
                        callback.onFail()
                        FinAppTrace.e("RequestModule", "request onFailure : ${e.localizedMessage}")
                    }
                    requestTasks.remove(taskId)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        val returnObj = JSONObject()
                        returnObj.put("statusCode", response.c())
                        // For "arraybuffer" the bytes are rendered by contentToString, so a body
                        // of bytes 1, 2, 3 yields "[1, 2, 3]"; every other type reads the body as
                        // a string, and a null body gives "".
                        val dataString = response.a()?.let {
                            when {
                                "arraybuffer" == responseType -> it.b().contentToString()
                                "text" == responseType -> it.q()
                                else -> it.q()
                            }
                        } ?: ""

                        FinAppTrace.d("RequestModule", "data length : ${dataString.length}")
                        returnObj.put("data", dataString)
                        val receivedHeaders = response.e()
                        // Headers are collected by index, and toMap keeps only the last value of a
                        // repeated header name.
                        val responseHeaders = (0 until receivedHeaders.b())
                            .map { receivedHeaders.a(it) to receivedHeaders.b(it) }
                            .toMap()
                        // Requires the module's context to be a FinAppHomeActivity; otherwise the
                        // cast throws when the posted runnable runs, outside this try.
                        HANDLER.post {
                            (context as FinAppHomeActivity).subscribeHandler(
                                "onTaskHeadersReceived",
                                gSon.toJson(mapOf("taskId" to taskId, "header" to responseHeaders)),
                                0,
                                null
                            )
                        }
                        // The headers are stored as a JSON string, not as a nested object.
                        returnObj.put("header", gSon.toJson(responseHeaders))
                        HANDLER.post {
                            callback.onSuccess(returnObj)
                            FinAppTrace.d("RequestModule", "request onResponse : $returnObj")
                        }

                    } catch (e: IOException) {
                        HANDLER.post {
                            FinAppTrace.e("RequestModule", "request onResponse : $e")
                            callback.onFail()
                        }
                    } catch (e: JSONException) {
                        HANDLER.post {
                            FinAppTrace.e("RequestModule", "request onResponse : $e")
                            callback.onFail()
                        }
                    }
                    // Removal happens only after the body has been read, so the task stays
                    // cancellable while it downloads.
                    requestTasks.remove(taskId)
                }
            })
        } catch (e: Exception) {
            // Failures while building or enqueuing are reported synchronously, not through
            // HANDLER.
            e.printStackTrace()
            callback.onFail()
        }
    }

    /**
     * Unknown or already finished ids do nothing.
     */
    fun cancelTask(taskId: String) {
        requestTasks[taskId]?.cancel()
        requestTasks.remove(taskId)
    }
}
