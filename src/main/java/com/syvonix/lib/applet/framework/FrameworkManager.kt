/*
 * Fetches the latest framework package info from the applet store, downloads the archive when no
 * matching local copy exists, and then unzips it into a per-version directory. Control flows from
 * fetchFramework through FrameworkInfoConsumer, which calls checkFrameworkUpdate, then
 * downloadFramework, then unzipFramework. Each step reports back through nested callbacks that end
 * in the caller's onSuccess or onFailure. The download client, the archive folder and the extract
 * target are all resolved from the same store name. Because of this, the check, download and unzip
 * steps all look in the same directory.
 */
package com.syvonix.lib.applet.framework

import android.app.Application
import android.content.Context
import android.os.AsyncTask
import android.webkit.URLUtil

import com.syvonix.lib.applet.externallib.okhttp3.Call
import com.syvonix.lib.applet.externallib.okhttp3.Callback
import com.syvonix.lib.applet.externallib.okhttp3.OkHttpClient
import com.syvonix.lib.applet.externallib.okhttp3.Request
import com.syvonix.lib.applet.core.helpers.addCommonHeaders
import com.syvonix.lib.applet.core.helpers.addHttpLoggingInterceptor
import com.syvonix.lib.applet.core.helpers.addSslSocketCompat
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.rest.model.Response
import com.syvonix.lib.applet.store.api.AppletStoreApiProvider
import com.syvonix.lib.applet.utils.HashUtil
import com.syvonix.lib.applet.utils.IoUtils
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.utils.UnzipListener
import com.syvonix.lib.applet.utils.ZipUtil
import com.syvonix.lib.applet.utils.md5

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

import kotlin.math.max

import org.jetbrains.anko.doAsync

/**
 * Holds the application and configs for the whole fetch, download and unzip chain. Its only public
 * entry point is fetchFramework.
 */
internal class FrameworkManager(
    private val application: Application,
    private val finAppConfig: FinAppConfig,
    private val finStoreConfig: FinStoreConfig
) {
    /**
     * Built once, on the first read of client, so the HTTP client is created only when a download
     * really happens. The logging interceptor is added only in debug mode.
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

    /**
     * The store request runs on the io scheduler, and both consumers are called on the Android
     * main thread. The store config is sent serialized as JSON.
     */
    fun fetchFramework(organId: String, onSuccess: (FrameworkInfo) -> Unit, onFailure: () -> Unit) {
        AppletStoreApiProvider.getStoreApi()
                .getLatestFrameworkInfo(
                    storeConfig = gSon.toJson(finStoreConfig),
                    appId = "",
                    organId = organId,
                    version = "2.25.1"
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    FrameworkInfoConsumer(onFailure, onSuccess),
                    FrameworkErrorConsumer(onFailure)
                )
    }

    /**
     * Runs the directory scan and the MD5 hashing inside doAsync, so onResult is called on a
     * background thread and not on the caller's thread.
     */
    private fun checkFrameworkUpdate(version: String, md5: String, onResult: (isNeedUpdate: Boolean) -> Unit) {
        FinAppTrace.d(TAG, "checkFrameworkUpdate : $version")
        doAsync {
            val archivesPath = StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName)
            val files = File(archivesPath).listFiles()
            // A missing or empty archive directory falls through to onResult(true), so a fresh
            // install always downloads.
            if (!files.isNullOrEmpty()) {
                for (framework in files) {
                    if (framework.name.startsWith("framework-$version")) {
                        val oldMd5 = framework.md5()
                        if (oldMd5 == md5) {
                            FinAppTrace.d(TAG, "A framework with the same version already exists!")
                            onResult(false)
                        } else {
                            FinAppTrace.d(TAG, "A framework with the same version md5 check failed")
                            onResult(true)
                        }
                        // Only the first archive whose name starts with the version prefix is
                        // compared. The return leaves the lambda so that onResult is not called a
                        // second time below.
                        return@doAsync
                    }
                }
            }

            onResult(true)
        }
    }

    /**
     * Streams the archive at url into archivesPath and reports the saved path under the key
     * "frameworkPath". Error codes are -1 for a blank url, -2 for a network failure, -3 when no
     * file was written, and -4 for an MD5 mismatch or an HTTP status other than OK.
     */
    private fun downloadFramework(
        url: String,
        md5: String,
        version: String,
        sequence: Int,
        archivesPath: String,
        callback: FinCallback<Map<String, String>>
    ) {
        if (url.isBlank()) {
            callback.onError(-1, "Url is blank")
            return
        }

        val request = Request.Builder().addCommonHeaders(finStoreConfig.sdkKey, finStoreConfig.fingerprint, finStoreConfig.cryptType).b(url).a()
        // enqueue is asynchronous, so both overrides run on the HTTP client's worker thread, and
        // the callback is invoked there too.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val errMsg = e.message
                callback.onError(-2, errMsg)
                recordEvent(url, errMsg ?: "")
            }

            override fun onResponse(call: Call, response: com.syvonix.lib.applet.externallib.okhttp3.Response) {
                // Creates the store's archive folder before writing, because FileOutputStream
                // fails if the parent directory does not exist.
                val storeArchivesPath = StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName)
                val archivesFile = File(storeArchivesPath)
                if (!archivesFile.exists()) {
                    try {
                        archivesFile.mkdirs()
                    } catch (ignore: Exception) {
                        ignore.printStackTrace()
                    }
                }
                // For example, version 2.0 with sequence 3 gives archivesPath/framework-2.0-3.zip.
                // A negative sequence is clamped to 0.
                val framework = archivesPath.joinPath(buildFrameworkFileName(version, sequence))
                var file: File? = null
                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                // Copies the body in 4 KiB chunks. If an IOException occurs, file stays null and
                // the streams are still closed in finally.
                try {
                    inputStream = response.a()!!.a()
                    val frameworkFile = File(framework)
                    outputStream = FileOutputStream(frameworkFile)
                    val bytes = ByteArray(4 * 1024)
                    var len: Int
                    while (inputStream.read(bytes).also { len = it } >= 0) {
                        outputStream!!.write(bytes, 0, len)
                    }
                    outputStream!!.flush()
                    file = frameworkFile
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    IoUtils.closeQuietly(inputStream, outputStream)
                }

                // The status is checked only after the body has been written to disk, so the
                // outcome is decided here.
                val statusCode = response.c()
                FinAppTrace.d(TAG, "statusCode : $statusCode")
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    if (file == null) {
                        callback.onError(-3, "Framework file is null")
                    } else {
                        // An empty expected MD5 skips verification and accepts any downloaded
                        // file.
                        if (md5.isEmpty() || file.md5() == md5) {
                            callback.onSuccess(hashMapOf("frameworkPath" to framework))
                        } else {
                            callback.onError(-4, "md5 check failed")
                        }
                    }
                } else {
                    // Failed HTTP statuses share code -4 with MD5 mismatches, and only this path
                    // also records a request-failure event.
                    val errMsg = response.q() ?: ""
                    callback.onError(-4, errMsg)
                    recordEvent(url, errMsg)
                }
            }
        })
    }

    /**
     * Runs on the shared thread-pool executor, so several unzips can run in parallel rather than
     * one after another.
     */
    private fun unzipFramework(info: FrameworkInfo, callback: InstallCallback?) {
        UnzipTask(application, finStoreConfig, info, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Logs the failure with the store's API server, the URL, the message and the current time. The
     * other fields are fixed values.
     */
    private fun recordEvent(url: String, msg: String) {
        eventRecorder.recordRequestFailure("", "", 0, false, "", "", finStoreConfig.apiServer, url, msg, System.currentTimeMillis())
    }

    private val client: OkHttpClient
        get() = this.clientLazy.value

    /**
     * Joins with a single slash. For example, "a" joined with "b.zip" gives "a/b.zip".
     */
    private fun String.joinPath(path: String): String {
        return "$this/$path"
    }

    /**
     * The null branch gives "framework-<version>.zip". downloadFramework always passes an Int, so
     * it always gets the sequence form.
     */
    private fun buildFrameworkFileName(version: String, sequence: Int?) =
        if (sequence == null) "framework-$version.zip" else "framework-$version-${max(sequence, 0)}.zip"

    /**
     * Logs the error from the store request and reports failure. No retry is attempted.
     */
    private inner class FrameworkErrorConsumer internal constructor(private val onFailure: () -> Unit) : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            FinAppTrace.e(TAG, "getFramework : " + throwable.localizedMessage)
            this.onFailure()
        }
    }

    /**
     * Drives the rest of the chain after the store replies. It checks for a local copy, downloads
     * if needed, then unzips, and only then calls onSuccess with the FrameworkInfo.
     */
    private inner class FrameworkInfoConsumer<T> internal constructor(
        private val onFailure: () -> Unit,
        private val onSuccess: (FrameworkInfo) -> Unit
    ) : Consumer<T> {
        @Throws(Exception::class)
        override fun accept(t: T) {
            // Takes the third component of the store Response as the payload. This cast assumes
            // the payload type is FrameworkInfo.
            val frameworkInfo = (t as Response<*>).component3() as FrameworkInfo

            val version = frameworkInfo.version
            // A blank version or download URL ends the chain with onFailure before any disk or
            // network work starts.
            if (version.isBlank()) {
                onFailure()
                return
            }

            var url = frameworkInfo.downUrl
            if (url.isBlank()) {
                onFailure()
                return
            }

            // This lambda runs on the doAsync background thread. Because of that, onSuccess for an
            // existing archive, and the start of the download, happen off the main thread.
            this@FrameworkManager.checkFrameworkUpdate(version, frameworkInfo.downMd5) { isNeedUpdate: Boolean ->
                if (isNeedUpdate) {
                    // A URL without a network scheme is treated as relative and prefixed with the
                    // store's API server.
                    if (!URLUtil.isNetworkUrl(url)) {
                        url = finStoreConfig.apiServer + url
                    }
                    val frameworkArchivesPath = StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName)
                    downloadFramework(url, frameworkInfo.downMd5, version, frameworkInfo.sequence, frameworkArchivesPath, object :
                        FinCallback<Map<String, String>> {
                        override fun onSuccess(result: Map<String, String>) {
                            FinAppTrace.d(TAG, "downloadFramework onSuccess")
                            this@FrameworkManager.unzipFramework(frameworkInfo, object : InstallCallback {
                                override fun onSuccess() {
                                    this@FrameworkInfoConsumer.onSuccess(frameworkInfo)
                                }

                                override fun onFailure() {
                                    this@FrameworkInfoConsumer.onFailure()
                                }
                            })
                        }

                        override fun onError(code: Int, error: String?) {
                            FinAppTrace.e(TAG, "downloadFramework : $code $error")
                            this@FrameworkInfoConsumer.onFailure()
                        }

                        // Download progress is not reported to the caller.
                        override fun onProgress(status: Int, info: String) {
                        }
                    })
                } else {
                    // A local archive with the same version and MD5 counts as installed, so it is
                    // neither downloaded nor unzipped again.
                    this@FrameworkInfoConsumer.onSuccess(frameworkInfo)
                }
            }
        }
    }

    /**
     * Extracts the chosen archive into the framework directory for frameworkInfo.version. It
     * reports the outcome to InstallCallback through the unzip listener.
     */
    private class UnzipTask internal constructor(
        context: Context,
        finStoreConfig: FinStoreConfig,
        private val frameworkInfo: FrameworkInfo,
        private val callback: InstallCallback?
    ) : AsyncTask<String, Void, Boolean>() {
        /**
         * The target and archive paths are resolved when the task is built, from the same store
         * name that downloadFramework used.
         */
        private val targetPath = StorageUtil.getFrameworkDir(context, finStoreConfig.storeName, frameworkInfo.version)
            .absolutePath

        private val archivesPath = StorageUtil.getFrameworkArchivesPath(context, finStoreConfig.storeName)

        /**
         * Picks the first file whose name starts with framework-<version>. If no file matches, or
         * the version is blank, it falls back to the first file in the listing.
         */
        override fun doInBackground(vararg params: String): Boolean {
            var localFile: File? = null
            val file = File(archivesPath)
            if (file.exists()) {
                val files = file.listFiles()
                if (!files.isNullOrEmpty()) {
                    val version = frameworkInfo.version
                    if (version.isNotBlank()) {
                        for (f in files) {
                            if (f.name.startsWith("framework-$version")) {
                                localFile = f
                                break
                            }
                        }
                    } else {
                        localFile = files[0]
                    }
                    if (localFile == null) {
                        localFile = files[0]
                    }
                }
            }
            if (localFile == null) {
                // 未找到框架压缩包
                return false
            }

            FinAppTrace.d(TAG, "unzip start")
            // The unzip key is a hash of a fixed prefix joined with the version, so each version
            // has its own key. Success or failure reaches callers only through these listener
            // methods.
            ZipUtil.unzip(localFile!!.absolutePath, targetPath, HashUtil.hash("miniprogram" + frameworkInfo.version), object : UnzipListener {
                override fun onProgress(progress: Int) {
                    FinAppTrace.d(TAG, "onProgress : $progress")
                }

                override fun onStarted() {
                    FinAppTrace.d(TAG, "onStarted")
                }

                override fun onCancelled() {
                    FinAppTrace.d(TAG, "onCancelled")
                }

                override fun onSuccess() {
                    FinAppTrace.d(TAG, "onSuccess")
                    callback?.onSuccess()
                }

                override fun onFailure(error: String?) {
                    FinAppTrace.d(TAG, "onFailure : $error")
                    callback?.onFailure()
                }
            })
            // The Boolean result does not carry the unzip outcome; the listener above has already
            // reported it.
            return false
        }

        /**
         * AsyncTask calls this on the main thread with the value returned by doInBackground.
         */
        override fun onPostExecute(result: Boolean) {
            this.onUnzipFinished(result)
        }

        protected fun onUnzipFinished(result: Boolean) {

        }
    }

    /**
     * Receives the final result of an unzip. Exactly one of the two methods is called, and only if
     * an archive was found.
     */
    internal interface InstallCallback {
        fun onSuccess()

        fun onFailure()
    }

    private companion object {
        /**
         * Log tag shared by every trace call in this class and its nested classes.
         */
        private const val TAG = "FrameworkManager"
    }
}
