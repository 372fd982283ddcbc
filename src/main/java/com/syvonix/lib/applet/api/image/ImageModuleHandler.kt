package com.syvonix.lib.applet.api.image

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.webkit.MimeTypeMap
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.helpers.FileBase64Utils
import com.syvonix.lib.applet.common.helpers.getFileExtension
import com.syvonix.lib.applet.common.helpers.isEmpty
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheetListener
import com.syvonix.lib.applet.externallib.bottomsheet.menu.BottomSheetMenuItem
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.model.FileInfo
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerActivity
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerData
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.lib.applet.utils.DownloadUtil
import com.syvonix.lib.applet.utils.FileUtil
import com.syvonix.lib.applet.utils.HashUtil
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.Executors
import kotlin.math.sqrt

/**
 * 图片相关 API 的实现
 */
class ImageModuleHandler(
    private val mActivity: Activity,
    private val mApiListener: ApiListener
) {
    /**
     * The camera capture target, recorded when the capture intent is launched and read back in
     * onActivityResult for REQUEST_CAMERA. Only the next camera launch overwrites it, and nothing
     * here clears it, so a capture result always uses the target of the latest launch.
     */
    private var selectedFile: FileInfo? = null
    /**
     * A single worker thread, so picks from successive onActivityResult calls are copied and
     * compressed one at a time, in arrival order, off the UI thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * The content resolver is fetched on first use through contentResolver2, which assembleResult
     * reads on the worker thread.
     */
    private val contentResolverLazy = lazy { mActivity.contentResolver }

    /**
     * Resolves each non-empty entry of urls to something the viewer can open, then starts
     * MediaViewerActivity. It fails only when urls is missing or empty. Remote images are
     * downloaded on the calling thread before the viewer starts.
     */
    fun previewImage(param: JSONObject, callback: ICallback) {
        val current = param.optString("current", "")
        val urls = param.optJSONArray("urls")
        if (urls == null || urls.length() == 0) {
            FinAppTrace.w(TAG, "urls is null")
            callback.onFail()
            return
        }
        val showMenu = param.optBoolean("showmenu", true)
        val length = urls.length()
        val realUrls = ArrayList<String?>(length)
        // Ends as the position in urls of the last entry equal to current, or 0 when none matches.
        // For example, current "b" with urls ["a","b"] gives 1.
        var currentIndex = 0
        (0 until length).forEach { index ->
            var url = urls.optString(index)
            if (!TextUtils.isEmpty(url)) {
                if (url == current) {
                    currentIndex = index
                }
                url = if (url.startsWith(FIN_SCHEME)) {
                    mApiListener.getAppConfig().getFinFileAbsolutePath(mActivity, url)
                } else if (DownloadUtil.isRemoteUrl(url)) {
                    // The temp name is a hash of the URL, so previewing the same URL again writes
                    // to the same temp file.
                    val dest = "tmp_" + HashUtil.hash("previewImage_$url")
                    val destFilePath = mApiListener.getAppConfig().getMiniAppTempPath(mActivity) + dest
                    val file = DownloadUtil.download(DownloadUtil.resolveUrl(url), destFilePath)
                    file?.absolutePath
                } else {
                    url
                }
                realUrls.add(url)
            }
        }
        val mediaViewerDataList = ArrayList<MediaViewerData>()
        realUrls.forEach {
            mediaViewerDataList.add(
                MediaViewerData(
                    MEDIA_TYPE_IMAGE,
                    it,
                    showMenu
                )
            )
        }
        MediaViewerActivity.start(
            mActivity,
            mediaViewerDataList,
            currentIndex,
            null,
            mApiListener.getAppConfig().getMiniAppStorePath(mActivity)
        )
        // Success is reported once the viewer has been started, not when the user closes it.
        callback.onSuccess(null)
    }

    /**
     * Works like previewImage, but each source is an object with url, type and poster, and current
     * is used directly as the index into the built list, with 0 when it is absent.
     */
    fun previewMedia(param: JSONObject, callback: ICallback) {
        val sources = param.optJSONArray("sources") ?: run {
            callback.onFail()
            return
        }
        val sourceSize = sources.length()
        if (sourceSize < 1) {
            callback.onFail()
            return
        }
        val showMenu = param.optBoolean("showmenu", true)
        val current = param.optInt("current")
        val dataList = ArrayList<MediaViewerData>()
        for (i in 0 until sourceSize) {
            // Entries that are not JSON objects are skipped, so the items after them move up in
            // the list handed to the viewer.
            val source = sources[i] as? JSONObject ?: continue
            var url = source.optString("url")
            val type = source.optString("type", "image")
            val poster = source.optString("poster")
            if (url.startsWith(FIN_SCHEME)) {
                url = mApiListener.getAppConfig().getFinFileAbsolutePath(mActivity, url)
            } else if (DownloadUtil.isRemoteUrl(url)) {
                val dest = "tmp_" + HashUtil.hash("previewMedia_$url")
                val destFilePath = mApiListener.getAppConfig().getMiniAppTempPath(mActivity) + dest
                val file =
                    DownloadUtil.download(DownloadUtil.resolveUrl(url), destFilePath)
                // A failed download becomes an empty url here, where previewImage would keep null.
                url = file?.absolutePath ?: ""
            }
            // Any type other than "image", including an unknown value, is shown as video.
            dataList.add(
                MediaViewerData(
                    if (type == "image") MEDIA_TYPE_IMAGE else MEDIA_TYPE_VIDEO,
                    url,
                    poster,
                    showMenu
                )
            )
        }
        MediaViewerActivity.start(
            mActivity,
            dataList,
            current,
            null,
            mApiListener.getAppConfig().getMiniAppStorePath(mActivity)
        )
        callback.onSuccess(null)
    }

    /**
     * Copies a local image into DCIM/Camera. The work is wrapped in action so it runs only from
     * the permission callback once storage permissions are granted. Every failure inside it ends
     * in callback.onFail.
     */
    fun saveImageToAlbum(event: String, param: JSONObject, callback: ICallback) {
        val action = action@{
            if (param.isEmpty()) {
                callback.onFail()
            } else {
                val filePath = param.optString("filePath")
                if (filePath.isBlank()) {
                    callback.onFail()
                } else {
                    val targetFile = mApiListener.getAppConfig().getLocalFile(mActivity, filePath)
                    if (!targetFile.exists()) {
                        callback.onFail()
                        return@action
                    }
                    // The MIME type is looked up for the file's Uri and must start with image/. A
                    // null or blank type also fails.
                    val mimeType = FileUtil.getMimeType(mActivity, Uri.fromFile(targetFile))
                    if (mimeType.isNullOrBlank() || !mimeType.startsWith("image/")) {
                        callback.onFail()
                    } else {
                        val albumDir = File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                            "/Camera"
                        )
                        // The Camera folder is created on demand before the copy.
                        if (!albumDir.exists()) {
                            albumDir.mkdirs()
                        }
                        // The copy is named by the current time in milliseconds plus the source
                        // suffix. For example, a.png copied at 12345 ms becomes 12345.png.
                        val dstFileName = System.currentTimeMillis().toString() + FileUtil.getFileSuffix(
                            filePath
                        )
                        val result =
                            FileUtil.copyToAlbum(mActivity, targetFile, albumDir, dstFileName, mimeType)
                        if (result) {
                            callback.onSuccess(null)
                        } else {
                            callback.onFail()
                        }
                    }
                }
            }
        }

        mActivity.checkPermissions(
            permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            requestAction = action,
            unauthorizedAction = {
                unauthorized(callback, event)
            },
            disableAuthAction = {
                disableAuthorized(callback, event)
            }
        )
    }

    /**
     * Builds a bottom sheet from sourceType with one row per album or camera entry plus a trailing
     * cancel row, then starts the chosen picker. The picked images reach the caller only later,
     * through onActivityResult.
     */
    fun chooseImage(event: String, param: JSONObject, callback: ICallback) {
        val sourceTypes = param.optJSONArray("sourceType") ?: run {
            callback.onFail()
            return
        }
        val length = sourceTypes.length()
        if (length < 1) {
            callback.onFail()
            return
        }
        val items = ArrayList<MenuItem>()
        // Each row's id is its index in sourceType, and the cancel row gets id length. Unknown
        // source types add no row, so the sheet can hold only the cancel row.
        for (i in 0 until length) {
            val sourceType = sourceTypes.optString(i)
            if ("album" == sourceType) {
                items.add(BottomSheetMenuItem(mActivity, i, mActivity.getString(R.string.fin_applet_album), null))
            } else if ("camera" == sourceType) {
                items.add(BottomSheetMenuItem(mActivity, i, mActivity.getString(R.string.fin_applet_camera), null))
            }
        }
        items.add(
            BottomSheetMenuItem(
                mActivity,
                length, mActivity.getString(R.string.fin_applet_cancel), null
            )
        )
        // count only decides whether the album picker allows multiple selection. It is not applied
        // to the number of results.
        val count = param.optInt("count", 9)
        BottomSheet.Builder(mActivity).setMenuItems(items).setListener(object : BottomSheetListener {
            // Set on every row tap, so the dismiss that follows a selection does not also report a
            // cancel.
            private var itemSelected = false

            override fun onSheetShown(bottomSheet: BottomSheet, obj: Any?) {
            }

            override fun onSheetItemSelected(bottomSheet: BottomSheet, menuItem: MenuItem, obj: Any?) {
                itemSelected = true
                val itemTitle = menuItem.title.toString()
                // Rows are told apart by comparing their title with the localized strings, not by
                // their id.
                if (mActivity.getString(R.string.fin_applet_album) == itemTitle) {//相册
                    mActivity.checkPermissions(
                        permissions = arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        requestAction = {
                            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                                type = "image/*"
                                putExtra(
                                    Intent.EXTRA_MIME_TYPES,
                                    arrayOf("image/*")
                                )
                                //允许多选
                                putExtra(
                                    Intent.EXTRA_ALLOW_MULTIPLE,
                                    count > 1
                                )
                            }
                            mActivity.startActivityForResult(
                                intent,
                                REQUEST_ALBUM
                            )
                        },
                        unauthorizedAction = {
                            unauthorized(
                                callback,
                                event
                            )
                        },
                        disableAuthAction = {
                            disableAuthorized(
                                callback,
                                event
                            )
                        }
                    )
                } else if (mActivity.getString(R.string.fin_applet_camera) == itemTitle) {//相机
                    // The camera needs CAMERA as well as storage permissions before the capture
                    // intent is launched.
                    mActivity.checkPermissions(
                        permissions = arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        requestAction = {
                            val uri: Uri
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // The output Uri depends on the API level. From Q it is a
                                // MediaStore Uri paired with its display name. From N it is a
                                // content Uri for a new file, and below N it is a plain file Uri.
                                // In both of those cases selectedFile keeps the absolute path.
                                uri = FileUtil.getUriImageQ(
                                    mActivity,
                                    System.currentTimeMillis().toString() + ".jpg",
                                    "image/jpg"
                                )
                                selectedFile = FileInfo(uri, FileUtil.getDisplayName(mActivity, uri))
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                val imageFile = FileUtil.createImageFile(
                                    System.currentTimeMillis().toString() + ".jpg"
                                )
                                uri = FileUtil.toContentUri(mActivity, imageFile)
                                selectedFile = FileInfo(uri, imageFile.absolutePath)
                            } else {
                                val imageFile = FileUtil.createImageFile(
                                    System.currentTimeMillis().toString() + ".jpg"
                                )
                                uri = Uri.fromFile(imageFile)
                                selectedFile = FileInfo(uri, imageFile.absolutePath)
                            }

                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                            mActivity.startActivityForResult(
                                intent,
                                REQUEST_CAMERA
                            )
                        },
                        unauthorizedAction = {
                            unauthorized(
                                callback,
                                event
                            )
                        },
                        disableAuthAction = {
                            disableAuthorized(
                                callback,
                                event
                            )
                        }
                    )
                } else {
                    // The cancel row reports onCancel here. itemSelected is already true, so the
                    // following dismiss does not report it a second time.
                    callback.onCancel()
                }
            }

            override fun onSheetDismissed(bottomSheet: BottomSheet, obj: Any?, i: Int) {
                // Reports cancel only when the sheet closes without any row being tapped.
                if (!itemSelected) {
                    callback.onCancel()
                }
            }
        }).show()
    }

    /**
     * Returns a local file as a base64 data URL under localData. The MIME subtype is the path's
     * extension as written, or * when there is none, so a.png gives data:image/png;base64,...
     */
    fun getImageData(param: JSONObject, callback: ICallback) {
        val path = param.optString("path")
        if (path.isBlank()) {
            callback.onFail()
            return
        }
        val targetFile = mApiListener.getAppConfig().getLocalFile(mActivity, path)
        if (!targetFile.exists()) {
            // A missing file fails with an errMsg that includes the requested path.
            callback.onFail(JSONObject().put("errMsg", "图片不存在, path:$path"))
            return
        }
        val suffix = getFileExtension(path)
        val fileSuffix = if (suffix.isNullOrBlank()) {
            "*"
        } else {
            suffix
        }
        val localData = "data:image/$fileSuffix;base64," + FileBase64Utils.base64FromFile(targetFile)
        callback.onSuccess(JSONObject().put("localData", localData))
    }

    fun compressImage(param: JSONObject, callback: ICallback) {
        val src = param.optString("src")
        if (src.isBlank()) {
            callback.onFail()
            return
        }
        val suffix = getFileExtension(src)
        // The type comes from the extension only. A missing or unknown extension, or a non-image
        // type, fails before any file is touched.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix)
        if (mimeType?.startsWith("image/") != true) {
            callback.onFail()
            return
        }
        val srcFile = if (src.startsWith(FIN_SCHEME)) {
            mApiListener.getAppConfig().getFinFileAbsolutePath(mActivity, src)
        } else {
            val sourcePath = mApiListener.getAppConfig().getMiniAppSourcePath(mActivity)
            val resolvedPath = sourcePath + src.removePrefix("/")
            if (!isInsideDir(sourcePath, resolvedPath)) {
                callback.onFail()
                return
            }
            resolvedPath
        }

        // The temp name hashes the resolved source path and keeps the original suffix, so repeated
        // calls for the same source write to one file.
        val dest = "tmp_" + HashUtil.hash("compressImage_$srcFile") + "." + suffix
        val destFile = File(mApiListener.getAppConfig().getMiniAppTempPath(mActivity), dest)
        // PNG is kept lossless and only downsampled by 2; other formats are re-encoded as JPEG
        // with the given quality, which defaults to 80 when absent.
        if (suffix == "png" || suffix == "PNG") {
            FileUtil.convertBitmap(srcFile, destFile.absolutePath, Bitmap.CompressFormat.PNG, 2)
        } else {
            val quality = param.optInt("quality", 80)
            FileUtil.compressBitmap(srcFile, destFile.absolutePath, Bitmap.CompressFormat.JPEG, quality)
        }

        callback.onSuccess(JSONObject().put("tempFilePath", FIN_SCHEME + dest))
    }

    @Suppress("ReplaceGetOrSet")
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        if (resultCode != Activity.RESULT_OK) {
            callback.onCancel()
            return
        }

        //根据requestCode获取图片信息
        val fileInfos = when (requestCode) {
            REQUEST_CAMERA -> {
                // selectedFile is null only if no camera launch happened in this handler, which
                // reports a failure.
                val file = selectedFile
                if (file == null) {
                    callback.onFail()
                    return
                }
                listOf(file)
            }
            REQUEST_ALBUM -> {
                if (data == null) {
                    callback.onFail()
                    return
                }
                // With multiple selection the picks arrive in clipData. Otherwise the single Uri
                // in data.data is used.
                data.clipData?.let { clipData ->
                    val itemSize = clipData.itemCount
                    val infos = ArrayList<FileInfo?>(itemSize)
                    for (i in 0 until itemSize) {
                        val item = clipData.getItemAt(i)
                        val uri = item.uri
                        val displayName = FileUtil.getDisplayName(mActivity, uri)
                        infos.add(FileInfo(uri, displayName))
                    }
                    infos
                } ?: listOf(FileInfo(data.data, FileUtil.getDisplayName(mActivity, data.data)))
            }
            else -> {
                return
            }
        }
        executor.execute {
            assembleResult(fileInfos, callback)
        }
    }

    /**
     * Runs on executor. It copies each pick into the temp directory under a name hashed from its
     * path, compresses it, and adds entries to tempFilePaths and to tempFiles (path and size) in
     * the same order. Null entries and entries without a Uri or path are skipped. Any exception
     * fails the whole call, and both outcomes are posted to the UI thread.
     */
    @Suppress("CascadeIf")
    private fun assembleResult(
        fileInfos: List<FileInfo?>,
        callback: ICallback
    ) {
        val imagePaths = JSONArray()
        val files = JSONArray()
        try {
            fileInfos.forEach { fileInfo ->
                if (fileInfo == null) {
                    return@forEach
                }
                val uri = fileInfo.uri
                val path = fileInfo.path
                if (uri == null || path.isNullOrBlank()) {
                    return@forEach
                } else {
                    val fileJson = JSONObject()
                    val dest =
                        "tmp_" + HashUtil.hash("chooseImage_$path") + FileUtil.getFileSuffix(path)
                    val srcFile = File(mApiListener.getAppConfig().getMiniAppTempPath(mActivity), dest)
                    // From Q the bytes are read from the Uri through the content resolver. Below Q
                    // they are copied from path, which for camera picks is the absolute file path.
                    var isCopySuccess = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        FileUtil.copyStream(contentResolver2.openInputStream(uri), srcFile.absolutePath)
                    } else {
                        FileUtil.copyFile(path, srcFile.absolutePath)
                    }
                    if (isCopySuccess) {
                        val size = srcFile.length()
                        val dstFile = compressFile(srcFile)
                        val dstSize = dstFile.length()
                        Log.d(
                            TAG,
                            "result: file:${srcFile.absolutePath} dstFile:${dstFile.absolutePath}"
                        )
                        Log.d(TAG, "result: size:$size dstSize:$dstSize")
                        imagePaths.put(FIN_SCHEME + dstFile.name)
                        fileJson.put("path", FIN_SCHEME + dstFile.name)
                        fileJson.put("size", FileUtil.getFileSize(dstFile.absolutePath))
                    } else {
                        // If the copy fails, the original path is returned under the file: scheme
                        // without compression, and its size is read from that path.
                        imagePaths.put(FILE_SCHEME + path)
                        fileJson.put("path", FILE_SCHEME + path)
                        fileJson.put("size", FileUtil.getFileSize(path))
                    }
                    files.put(fileJson)
                }
            }
            val res = JSONObject()
                .put("tempFilePaths", imagePaths)
                .put("tempFiles", files)
            mActivity.runOnUiThread {
                callback.onSuccess(res)
            }
        } catch (e: Exception) {
            FinAppTrace.e(TAG, "chooseImage assemble result exception!")
            mActivity.runOnUiThread {
                callback.onFail()
            }
        }
    }

    /**
     * PNG files are downsampled in place and returned as they are. Other files are re-encoded as
     * JPEG next to the source, named by the part before the first dot plus .jpg.
     */
    private fun compressFile(srcFile: File): File {
        val name = srcFile.name.substringBefore(".")
        val suffix = getFileExtension(srcFile.name)
        val length = srcFile.length()
        return if (suffix == "png" || suffix == "PNG") {
            //压缩尺寸
            val sampleSize = sqrt((length / (512 * 1024).toDouble())).toInt()
            FileUtil.convertBitmap(
                srcFile.absolutePath,
                srcFile.absolutePath,
                Bitmap.CompressFormat.PNG,
                sampleSize
            )
            srcFile
        } else {
            // For a source already ending in .jpg this target is the source file itself, so the
            // source is overwritten.
            val dstFile = File(srcFile.parentFile, "$name.jpg")
            var quality = 80
            val dstStream = ByteArrayOutputStream()
            val bitmap = BitmapFactory.decodeFile(srcFile.absolutePath)
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, dstStream)
            val maxSize = 512 * 1024
            // Quality steps through 80, 60, 40, 20 and 0 until the output fits in 512 KiB. At 0
            // the loop stops either way, so at most five encodings run and the result can still
            // exceed the limit.
            while (dstStream.size() > maxSize && quality > 0) {
                quality -= 20
                dstStream.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, dstStream)
            }
            FileUtil.writeBytes(dstFile, dstStream.toByteArray())
            dstFile
        }
    }

    /**
     * Accessor that creates the content resolver lazily on first read.
     */
    private val contentResolver2: ContentResolver
        get() = contentResolverLazy.value

    /**
     * Compares canonical forms, so .. segments and symlinks are resolved before the check. The
     * added separator stops /a/srcX from counting as inside /a/src. Any error while resolving
     * either path counts as outside.
     */
    private fun isInsideDir(baseDir: String, path: String): Boolean {
        return try {
            val base = File(baseDir).canonicalFile
            val target = File(path).canonicalFile
            target == base || target.path.startsWith(base.path + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        private const val TAG = "ImageModuleHandler"

        /**
         * Scheme for files in the mini-app's own storage. Paths handed back to callers use it with
         * a bare temp file name.
         */
        private const val FIN_SCHEME = "finfile://"
        private const val FILE_SCHEME = "file:"

        /**
         * Request codes passed to startActivityForResult and matched again in onActivityResult.
         */
        private const val REQUEST_ALBUM = 1
        private const val REQUEST_CAMERA = 2

        /**
         * Media kinds passed to MediaViewerData.
         */
        private const val MEDIA_TYPE_IMAGE = 1
        private const val MEDIA_TYPE_VIDEO = 2
    }
}
