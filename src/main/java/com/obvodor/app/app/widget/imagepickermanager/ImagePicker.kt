/*
 * Starts the picture screens or the ID-card scanner for an activity and turns picks into upload
 * paths. The picture entry points build a PictureSelector request with GlideEngine as image
 * engine; three send the result back to the activity by request code, while initPictureSelector
 * hands it to a callback, so that result never reaches onActivityResult. initIDCard fills the
 * scanner's shared settings object before starting the scanner activity. toImages is the one place
 * that decides which path of a LocalMedia gets used.
 */
package com.obvodor.app.app.widget.imagepickermanager

import android.app.Activity
import android.content.Intent
import com.obvodor.app.app.utils.GlideEngine
import com.kernal.passportreader.sdk.CardsCameraActivity
import com.kernal.passportreader.sdk.utils.DefaultPicSavePath
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import kernal.idcard.camera.CardOcrRecogConfigure

/**
 * Opens the picture picker (gallery or camera) or the ID-card scanner for an activity. Gallery
 * and camera results come back to [PASelectImageActivity] under [REQUEST_SINGLE] or
 * [REQUEST_MULTIPLE]; the scanner answers under request code 1, which the screens read themselves.
 */
object ImagePicker {

    /**
     * The two codes must differ from each other and from 1, since PASelectImageActivity tells a
     * single pick from a multiple pick only by this code.
     */
    const val REQUEST_SINGLE = 0x5101
    const val REQUEST_MULTIPLE = 0x5102
    private const val REQUEST_CODE_OCR = 1

    /**
     * 单选图片
     * @param isCamera 相册首格可拍照
     */
    @JvmOverloads
    fun initSingle(activity: Activity, isCamera: Boolean = false) {
        // isCamera only adds a camera cell to the gallery; with the default false the user picks
        // existing pictures.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.SINGLE)
            .isCamera(isCamera)
            .isCompress(true)
            .forResult(REQUEST_SINGLE)
    }

    /**
     * 多选图片，最多 maxNum 张
     */
    fun initMultiple(activity: Activity, maxNum: Int) {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.MULTIPLE)
            .maxSelectNum(maxNum)
            .isCamera(true)
            .isCompress(true)
            .forResult(REQUEST_MULTIPLE)
    }

    /**
     * 拍摄身份证照片（type：1 国徽面，2 人像面；两面拍法相同）
     */
    @Suppress("UNUSED_PARAMETER")
    fun initCameraID(activity: Activity, isCompress: Boolean, type: Int) {
        // Opens the camera directly instead of the gallery and answers under REQUEST_SINGLE, so
        // the shot arrives through the single-pick path.
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isCompress(isCompress)
            .forResult(REQUEST_SINGLE)
    }

    /**
     * 本地证件识别 SDK 扫描身份证（external：图片存外部存储；flag：识别哪一面），结果以请求码 1 返回
     */
    @JvmOverloads
    fun initIDCard(activity: Activity, external: Boolean, flag: Int = 0) {
        // The settings go onto the shared instance before startActivityForResult, so they are in
        // place when the scanner activity opens.
        CardOcrRecogConfigure.getInstance().initLanguage(activity.applicationContext)
            .setSaveCut(true)
            .setnMainId(2)
            .setnSubID(0)
            .setFlag(flag)
            .setnCropType(0)
            .setSavePath(DefaultPicSavePath(activity, external))
        activity.startActivityForResult(Intent(activity, CardsCameraActivity::class.java), REQUEST_CODE_OCR)
    }

    /**
     * 选择图片（showVideo 时图片与视频），结果交给 listener
     */
    fun initPictureSelector(activity: Activity, isCompress: Boolean, showVideo: Boolean, maxNum: Int, listener: OnResultCallbackListener<LocalMedia>) {
        PictureSelector.create(activity)
            .openGallery(if (showVideo) PictureMimeType.ofAll() else PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.MULTIPLE)
            .maxSelectNum(maxNum)
            .isCompress(isCompress)
            .forResult(listener)
    }

    /**
     * The files to upload: the compressed copy when there is one, else the picked file.
     */
    fun toImages(list: List<LocalMedia>?): List<PASImage> {
        // A null list gives an empty one. A compressed item yields compressPath; an uncompressed
        // one yields realPath, or path when realPath is null. Example: isCompressed false,
        // realPath null, path "/a.jpg" gives PASImage("/a.jpg").
        return list.orEmpty().map { media ->
            PASImage(if (media.isCompressed) media.compressPath else media.realPath ?: media.path)
        }
    }
}
