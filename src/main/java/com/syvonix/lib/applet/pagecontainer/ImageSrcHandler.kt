package com.syvonix.lib.applet.pagecontainer

import android.content.Context
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.helpers.FileBase64Utils
import com.syvonix.lib.applet.helpers.getFileExtension
import com.syvonix.lib.applet.imageloader.ImageLoader
import com.syvonix.lib.applet.imageloader.ImageLoaderCallback
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.tencent.smtt.sdk.URLUtil
import java.io.File
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class ImageSrcHandler(
    private val appConfig: AppConfig,
    private val pageCore: PageContainerView,
    private val onEventListener: OnEventListener
) {

    /**
     * Read from the page view on first use, not at construction.
     */
    private val context: Context by lazy {
        pageCore.context
    }

    /**
     * Adapts the image loader's callback to callbackJs; a failure replies with null base64 so the
     * page still gets an answer.
     */
    internal class ImageLoadListener(
        private val callback: (src: String?, type: String?, base64: String?) -> Unit,
        private val src: String,
        private val type: String?
    ) : ImageLoaderCallback {
        override fun onLoadSuccess(file: File) {
            callback(src, type, FileBase64Utils.toBase64(file))
        }

        override fun onLoadFailure() {
            callback(src, type, null)
        }
    }

    fun loadImage(event: String?, params: String?) {
        // org.json drops a key that is put with null, so src may be absent; nulls in the template
        // become the text null, e.g. a call with no arguments gives data:image/null;base64,null.
        fun callbackJs(src: String? = null, type: String? = null, base64: String? = null) {
            val result = JSONObject()
                .put("src", src)
                .put("data", "data:image/$type;base64,$base64")
            pageCore.callSubscribeHandler(event, result.toString())
        }
        if (params.isNullOrBlank()) {
            callbackJs()
            return
        }

        try {
            val data = JSONObject(params).optString("src")
            if (data.isBlank()) {
                callbackJs(data)
            } else {
                val extension = getFileExtension(data)
                when {
                    URLUtil.isNetworkUrl(data) -> {
                        ImageLoader.get(context)
                            .load(data, ImageLoadListener(::callbackJs, data, extension))
                    }
                    data.startsWith("finfile://") -> {
                        callbackJs(
                            data,
                            extension,
                            FileBase64Utils.toBase64(File(appConfig.getFinFileAbsolutePath(context, data)))
                        )
                    }
                    else -> {
                        val sourceFile = resolveSourceFile(appConfig.getMiniAppSourcePath(context), data.removePrefix("/"))
                        callbackJs(
                            data,
                            extension,
                            sourceFile?.let { FileBase64Utils.toBase64(it) }
                        )
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            callbackJs()
        }
    }

    private fun resolveSourceFile(basePath: String, relativePath: String): File? {
        return try {
            val base = File(basePath).canonicalFile
            // The paths are joined as plain strings, so basePath must end with a separator; the
            // separator in the prefix check stops a sibling such as src2 from matching src, and
            // canonicalization makes an escape such as ../x.png resolve outside the base and yield
            // null.
            val file = File(basePath + relativePath).canonicalFile
            if (file.path == base.path || file.path.startsWith(base.path + File.separator)) file else null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun notifySubscribe(event: String?, params: String?, webViewId: Int) {
        onEventListener.notifyServiceSubscribeHandler(event, params, webViewId)
    }

}
