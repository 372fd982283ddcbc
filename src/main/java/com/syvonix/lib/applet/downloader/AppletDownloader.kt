/*
 * Downloads an applet archive over HTTP into a directory and reports the outcome through a
 * FinCallback. download() builds a request with the store's common headers and enqueues it. The
 * response is streamed to a zip named from the applet id, version and sequence. A 200 status then
 * gets an MD5 check on the main thread. Transport failures and non-200 statuses go to the error
 * callback and to the event recorder, but MD5 mismatches and write failures are not recorded.
 */
package com.syvonix.lib.applet.downloader

import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.externallib.okhttp3.Call
import com.syvonix.lib.applet.externallib.okhttp3.Callback
import com.syvonix.lib.applet.externallib.okhttp3.OkHttpClient
import com.syvonix.lib.applet.externallib.okhttp3.Request
import com.syvonix.lib.applet.externallib.okhttp3.Response
import com.syvonix.lib.applet.helpers.addCommonHeaders
import com.syvonix.lib.applet.helpers.addHttpLoggingInterceptor
import com.syvonix.lib.applet.helpers.addSslSocketCompat
import com.syvonix.lib.applet.helpers.orDefault
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.utils.FileUtils2
import com.syvonix.lib.applet.utils.IoUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

internal class AppletDownloader constructor(
    private val finAppConfig: FinAppConfig,
    private val finStoreConfig: FinStoreConfig
) {

    /**
     * Built on the first download() call, so the debug-mode flag for logging is read then, and one
     * client is shared by all later downloads from this instance.
     */
    private val clientLazy = lazy {
        OkHttpClient.Builder()
            .a(100, TimeUnit.SECONDS)
            .b(100, TimeUnit.SECONDS)
            .c(100, TimeUnit.SECONDS)
            .addHttpLoggingInterceptor(finAppConfig.isDebugMode)
            .addSslSocketCompat()
            .a()
    }
    private val client by clientLazy

    /**
     * Success, write-failure and MD5 results are posted here, so those callbacks and the MD5
     * hashing run on the main thread; other errors are delivered on the calling or network
     * callback thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Error codes: -1 blank url (synchronous), -2 transport failure, -3 file not written, -4 MD5
     * mismatch or non-200 status. Success returns a map whose only key is "appPath".
     */
    fun download(finApplet: FinApplet, archivePath: String, callback: FinCallback<Map<String, String>>) {
        val url = finApplet.url ?: ""
        if (url.isBlank()) {
            callback.onError(-1, "Url is blank")
            return
        }
        val id = finApplet.id ?: ""
        val version = finApplet.version ?: ""
        // A missing sequence becomes -1 here, which the failure report keeps and buildZipName
        // turns into 0.
        val sequence = finApplet.sequence.orDefault(-1)
        val inGrayRelease = finApplet.inGrayRelease
        val frameworkVersion = finApplet.frameworkVersion ?: ""
        val groupId = finApplet.groupId ?: ""

        val request = Request.Builder().addCommonHeaders(
            finStoreConfig.sdkKey,
            finStoreConfig.fingerprint,
            finStoreConfig.cryptType
        )
            .b(url)
            .a()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val message = e.message
                callback.onError(-2, message)
                reportDownloadFailure(
                    id,
                    version,
                    sequence,
                    inGrayRelease,
                    frameworkVersion,
                    groupId,
                    url,
                    message ?: ""
                )
            }

            override fun onResponse(call: Call, response: Response) {
                val dir = File(archivePath)
                if (!dir.exists()) {
                    try {
                        // The result of mkdirs is not checked; if the directory still does not
                        // exist, FileOutputStream throws and the catch below leaves file null.
                        dir.mkdirs()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val filePath = joinPath(archivePath, buildZipName(id, version, sequence))
                var file: File? = null
                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    // The body is written to disk before the status code is looked at.
                    val body = response.a()!!
                    inputStream = body.a()
                    file = File(filePath)
                    outputStream = FileOutputStream(file)
                    val buffer = ByteArray(4096)
                    var len = inputStream.read(buffer)
                    // read returns -1 only at end of stream, so every chunk, including a short
                    // final one, is written.
                    while (len >= 0) {
                        outputStream.write(buffer, 0, len)
                        len = inputStream.read(buffer)
                    }
                    outputStream.flush()
                } catch (e: IOException) {
                    e.printStackTrace()
                    // Clearing file here is what makes a 200 response end in error -3 instead of
                    // an MD5 check.
                    file = null
                } finally {
                    // Runs on both paths, so streams are closed even when the copy throws.
                    IoUtils.closeQuietly(inputStream, outputStream)
                }
                val code = response.c()
                FinAppTrace.d("FinAppDownloader", "statusCode : $code")
                if (code == 200) {
                    // Read before posting so the runnable compares against the value the applet
                    // had when the response arrived.
                    val md5 = finApplet.fileMd5
                    mainHandler.post(object : Runnable {
                        override fun run() {
                            // An applet without an MD5 is accepted unchecked
                            if (file == null) {
                                callback.onError(-3, "Applet file is null")
                            } else if (md5.isNullOrEmpty() || FileUtils2.getMd5(file) == md5) {
                                callback.onSuccess(
                                    hashMapOf("appPath" to filePath)
                                )
                            } else {
                                callback.onError(-4, "md5 check failed")
                            }
                        }
                    })
                } else {
                    // An absent status message is reported as an empty description rather than
                    // null.
                    val errorMsg = response.q() ?: ""
                    callback.onError(-4, errorMsg)
                    reportDownloadFailure(
                        id,
                        version,
                        sequence,
                        inGrayRelease,
                        frameworkVersion,
                        groupId,
                        url,
                        errorMsg
                    )
                }
            }
        })
    }

    private fun buildZipName(appId: String, version: String, sequence: Int): String {
        // Negative sequences are clamped, e.g. id "app1", version "1.0", sequence -1 gives
        // "app1-1.0-0.zip".
        return "$appId-$version-${sequence.coerceAtLeast(0)}.zip"
    }

    private fun joinPath(path: String, sub: String): String {
        return when {
            // Avoids a doubled separator: "/data/a/" and "/data/a" both join with "x.zip" to
            // "/data/a/x.zip".
            path.endsWith("/") -> "$path$sub"
            else -> "$path/$sub"
        }
    }

    private fun reportDownloadFailure(
        appId: String,
        version: String,
        sequence: Int,
        inGrayRelease: Boolean,
        frameworkVersion: String,
        groupId: String,
        url: String,
        desc: String
    ) {
        // Adds the store's API server and the time of the report, in milliseconds, to the applet's
        // own fields.
        eventRecorder.recordDownloadFailed(
            appId,
            version,
            sequence,
            inGrayRelease,
            frameworkVersion,
            groupId,
            finStoreConfig.apiServer,
            url,
            desc,
            System.currentTimeMillis()
        )
    }

}
