package com.syvonix.lib.applet.api.file

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.network.isInHostData
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.helpers.json.isEmpty
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.documentviewer.DocumentViewerActivity
import com.syvonix.lib.applet.modules.media.MediaItem
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.FileUtils2
import com.syvonix.lib.applet.utils.Preference
import com.syvonix.lib.applet.utils.UriUtils
import org.jetbrains.anko.runOnUiThread
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.concurrent.Executors

internal class FileModuleHandler(
    private val context: Context,
    private val mApiListener: ApiListener
) {

    /**
     * A single worker thread, so picker results from onActivityResult are copied one batch at a
     * time, in the order they arrive.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Answers with the file's size and a digest. An empty filePath, a missing file or an exception
     * while building the result all end in onFail.
     */
    fun getFileInfo(param: JSONObject, callback: ICallback) {
        val filePath = param.optString("filePath")
        val algorithmString = param.optString("digestAlgorithm")
        // A missing or blank digestAlgorithm defaults to md5.
        val algorithm = if (algorithmString.isNullOrBlank()) {
            "md5"
        } else {
            algorithmString
        }

        if (!TextUtils.isEmpty(filePath)) {
            val localFilePath = resolveLocalPath(filePath)
            val file = File(localFilePath)
            if (file.exists()) {
                try {
                    val fileSize = FileUtils.getFileSize(file)
                    val result = JSONObject()
                    result.put("size", fileSize)
                    // Only the exact string "md5" puts an MD5 under "digest". Any other value,
                    // e.g. "sha256", computes SHA-1 and puts it under "sha1".
                    if ("md5" == algorithm) {
                        result.put("digest", FileUtils2.md5(file))
                    } else {
                        result.put("sha1", FileUtils2.sha1(localFilePath))
                    }
                    callback.onSuccess(result)
                    // Returning here means the shared onFail below runs only on the failing paths.
                    return
                } catch (e: Exception) {
                    FinAppTrace.e("FileModuleHandler", "getFileInfo assemble result exception!")
                }
            }
        }
        callback.onFail()
    }

    /**
     * Unlike getFileInfo, this does not check that the file exists before reading its size and
     * name.
     */
    fun getSavedFileInfo(param: JSONObject, callback: ICallback) {
        val filePath = param.optString("filePath")

        if (!TextUtils.isEmpty(filePath)) {
            val localPath = resolveLocalPath(filePath)
            try {
                val fileSize = FileUtils.getFileSize(File(localPath))
                val fileName = File(localPath).name
                // Built from the same file name that saveFile passes to Preference when it assigns
                // saveTime, with -1L as the default, so a file that saveFile never stored reports
                // createTime -1.
                val createTime by Preference(context, fileName, -1L)
                FinAppTrace.d("FileModuleHandler", "getSavedFileInfo createTime : $createTime")
                val result = JSONObject()
                result.put("size", fileSize)
                result.put("createTime", createTime)
                callback.onSuccess(result)
                return
            } catch (e: Exception) {
                FinAppTrace.e("FileModuleHandler", "getSavedFileInfo assemble result exception!")
            }
        }
        callback.onFail()
    }

    /**
     * Starts DocumentViewerActivity for the resolved file and succeeds at once, without waiting
     * for the viewer.
     */
    fun openDocument(param: JSONObject, callback: ICallback) {
        val filePath = param.optString("filePath")
        if (filePath.isNullOrBlank()) {
            callback.onFail()
            return
        }
        var fileLocalPath = resolveLocalPath(filePath)
        var file = File(fileLocalPath)
        if (!file.exists()) {
            // Fall back to the temp directory when the file is not in the store
            fileLocalPath = fileLocalPath.replace("store", "temp")
            file = File(fileLocalPath)
            if (!file.exists()) {
                callback.onFail()
                return
            }
        }
        DocumentViewerActivity.start(context, fileLocalPath, "")
        callback.onSuccess(null)
    }

    /**
     * Reports success whether the file was missing or deleted, and whatever delete returns. An
     * empty filePath is still passed to resolveLocalPath.
     */
    fun removeSavedFile(param: JSONObject, callback: ICallback) {
        val filepath = param.optString("filePath")
        val fileLocalPath = resolveLocalPath(filepath)

        val file = File(fileLocalPath)
        if (file.exists()) {
            file.delete()
        }

        callback.onSuccess(null)
    }

    fun saveFile(param: JSONObject, callback: ICallback) {
        val tempFilePath = param.optString("tempFilePath")
        if (tempFilePath.isNullOrBlank()) {
            callback.onFail()
            return
        }

        val savingFilePath = when {
            tempFilePath.startsWith("finfile://") -> {
                File(mApiListener.getAppConfig().getFinFileAbsolutePath(context, tempFilePath)).absolutePath
            }
            tempFilePath.startsWith("file:") -> {
                tempFilePath.substring(5)
            }
            else -> {
                tempFilePath
            }
        }

        val file = File(savingFilePath)
        // A file: or plain path must not copy the host app's private files into the applet's store.
        if (!tempFilePath.startsWith("finfile://") && isInHostData(context, file)) {
            callback.onFail()
            return
        }
        if (TextUtils.isEmpty(savingFilePath) && !file.exists() && !file.isFile) {
            callback.onFail()
            return
        }

        val storePath = getStorePath()
        // The stored name comes from the file's content: "store_" plus its MD5 plus whatever
        // getFileSuffix returns for the source path. Saving the same content twice therefore maps
        // to the same store file, and its save time is overwritten.
        val storeFileName = "store_" + FileUtils2.md5(file) + FileUtils2.getFileSuffix(savingFilePath)
        val storeFilePath = storePath + File.separator + storeFileName
        if (FileUtils2.copyFile(savingFilePath, storeFilePath)) {
            val saveFile = File(storeFilePath)
            // Assigning through this delegate records the save time under the store file name,
            // which getSavedFileInfo reads back.
            var saveTime by Preference(context, storeFileName, -1L)
            saveTime = System.currentTimeMillis()
            FinAppTrace.d("FileModuleHandler", "saveFile saveTime : $saveTime")
            // Reports the path only once the copy is found on disk, and the returned path carries
            // only the store file name, not the directory.
            if (saveFile.exists()) {
                try {
                    val result = JSONObject()
                    result.put("savedFilePath", "finfile://" + storeFileName)
                    callback.onSuccess(result)
                    return
                } catch (e: Exception) {
                    FinAppTrace.e("FileModuleHandler", "saveFile assemble result exception!")
                }
            }
        }
        callback.onFail()
    }

    /**
     * Every filePath parameter in the handler goes through this. The mapping itself is left to the
     * app config.
     */
    private fun resolveLocalPath(filePath: String): String {
        return mApiListener.getAppConfig().getLocalFileAbsolutePath(context, filePath)
    }

    fun getSavedFileList(callback: ICallback) {
        val path = getStorePath()
        val file = File(path)
        val result = JSONObject()
        val array = JSONArray()
        // Every entry of the store directory is listed by name only. If listFiles returns null,
        // fileList is an empty array.
        file.listFiles()?.forEach {
            array.put(it.toFinFileUrl())
        }
        try {
            result.put("fileList", array)
            callback.onSuccess(result)
        } catch (e: JSONException) {
            FinAppTrace.e("FileModuleHandler", "getSavedFileList assemble result exception!")
            callback.onFail()
        }
    }

    private fun File.toFinFileUrl(): String {
        return "finfile://" + name
    }

    /**
     * Creates the store directory on first use. Callers get its absolute path without any check on
     * what mkdirs returned.
     */
    private fun getStorePath(): String {
        val dir = File(mApiListener.getAppConfig().getMiniAppStorePath(context))
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    /**
     * Needs an Activity because the result comes back through startActivityForResult. Any other
     * Context fails immediately.
     */
    fun chooseMessageFile(event: String, param: JSONObject, callback: ICallback) {
        if (context !is Activity) {
            return callback.onFail()
        }
        checkPermissions(
            context,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            onGranted = {
                if (isEmpty(param)) {
                    return@checkPermissions callback.onFail()
                }
                val count = param.optInt("count")
                val type = param.optString("type") ?: "all"
                val extension = param.optJSONArray("extension")
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1)
                when (type) {
                    "image" -> {
                        intent.type = "image/*"
                    }
                    "video" -> {
                        intent.type = "video/*"
                    }
                    "file" -> {
                        intent.type = "application/*"
                    }
                    else -> {
                        intent.type = "*/*"
                    }
                }
                context.startActivityForResult(intent, 1)
            },
            onDenied = {
                callback.unauthorized(event)
            },
            onDisabled = {
                callback.disableAuthorized(event)
            }
        )
    }

    /**
     * Results with any request code other than 1 return without calling the callback. For code 1,
     * any result other than RESULT_OK, such as a cancelled picker, fails.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?, callback: ICallback) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // Items are read from the Intent first and, when that yields none, from its
                // extras. They are resolved against the context before the copy work moves to the
                // executor.
                val items = MediaItem.fromIntent(data).let {
                    if (it.isNullOrEmpty()) {
                        MediaItem.fromBundle(data?.extras)
                    } else {
                        it
                    }
                }.let {
                    MediaItem.resolveAll(context, it)
                }

                executor.execute {
                    handleChooseMessageFileResult(items, callback)
                }
            } else {
                callback.onFail()
            }
        }
    }

    /**
     * Runs on the executor thread. Each item is copied into the mini-app temp directory and
     * described in tempFiles, and the callback is invoked through runOnUiThread.
     */
    private fun handleChooseMessageFileResult(list: List<MediaItem>, callback: ICallback) {
        try {
            val result = JSONObject()
            val array = JSONArray()

            list.forEach {
                val mimeType = it.getMimeType(context)
                // The reported type follows the MIME type: image types are "image", video types
                // are "video", and anything else or an unknown type is "file".
                val type = when {
                    mimeType?.startsWith("image") == true -> "image"
                    mimeType?.startsWith("video") == true -> "video"
                    else -> "file"
                }

                val uriResolveResult = UriUtils.resolve(context, it.getUri(), mimeType)
                // Temp names are "tmp_" plus the current milliseconds, so two items copied within
                // the same millisecond get the same name.
                var fileName = "tmp_" + System.currentTimeMillis()
                var fileSuffix = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                if (fileSuffix.isNullOrBlank()) {
                    // Use the MIME subtype as the extension when none is registered
                    val index = mimeType!!.lastIndexOf("/")
                    if (index >= 0) {
                        fileSuffix = mimeType.substring(index + 1)
                    }
                }
                if (!fileSuffix.isNullOrBlank()) {
                    fileName += ".$fileSuffix"
                }

                val tempFilePath = FileUtils2.copyToTempFile(
                    uriResolveResult?.path,
                    mApiListener.getAppConfig().getMiniAppTempPath(context),
                    fileName,
                    mimeType
                )

                val tempFile = File(tempFilePath)
                val fileExists = tempFile.exists()
                FinAppTrace.e("FileModuleHandler", "handleChooseMessageFileResult savedFile exists : $fileExists")
                if (fileExists) {

                    val tempFileObj = JSONObject()
                    // The path uses the generated temp name, while the item's own display name
                    // goes under "name".
                    tempFileObj.put("path", "finfile://" + fileName)
                    tempFileObj.put("size", FileUtils2.getFileSize(tempFilePath))
                    tempFileObj.put("name", it.getName(context))
                    tempFileObj.put("type", type)
                    tempFileObj.put("time", tempFile.lastModified())
                    array.put(tempFileObj)
                } else {
                    // One missing copy aborts the whole batch. The catch below fails the callback,
                    // and no partial tempFiles are sent.
                    throw java.io.FileNotFoundException(tempFilePath)
                }
            }

            result.put("tempFiles", array)
            FinAppTrace.d("FileModuleHandler", "handleChooseMessageFileResult : $array")
            context.runOnUiThread {
                callback.onSuccess(result)
            }
        } catch (e: Exception) {
            FinAppTrace.e("FileModuleHandler", "handleChooseMessageFileResult : ${e.localizedMessage}")
            context.runOnUiThread {
                callback.onFail()
            }
        }
    }

    fun readFileData(param: JSONObject, callback: ICallback) {
        val url = param.optString("url")
        if (url.isNullOrEmpty() || (!url.startsWith("finfile://") && !url.startsWith("file:"))) {
            val resultJson = JSONObject()
            resultJson.put("errMsg", "url is empty or invalid")
            callback.onFail(resultJson)
            return
        }

        val localPath = if (url.startsWith("finfile://")) {
            mApiListener.getAppConfig().getFinFileAbsolutePath(context, url)
        } else {
            // e.g. "file:/sdcard/notes.txt" becomes "/sdcard/notes.txt".
            url.substring(5)
        }
        // A file: path must not read the host app's private files.
        if (!url.startsWith("finfile://") && isInHostData(context, File(localPath))) {
            val resultJson = JSONObject()
            resultJson.put("errMsg", "fail")
            callback.onFail(resultJson)
            return
        }
        // The content is returned as the "data" string. Null or empty content fails with errMsg
        // "fail".
        val data = FileUtils2.readFileContent(File(localPath))
        val result = if (!data.isNullOrEmpty()) {
            val resultJson = JSONObject()
            resultJson.put("data", data)
            resultJson
        } else {
            val resultJson = JSONObject()
            resultJson.put("errMsg", "fail")
            resultJson
        }

        // Repeats the emptiness check, so the payload built above goes to onSuccess or onFail to
        // match.
        if (!data.isNullOrEmpty()) {
            callback.onSuccess(result)
        } else {
            callback.onFail(result)
        }
    }

}
