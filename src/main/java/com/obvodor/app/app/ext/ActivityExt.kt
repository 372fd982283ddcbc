/*
 * Holds extension functions for Android activities and fragments. The loading functions share one
 * top-level dialog: the show functions create or reuse it, and the dismiss functions close it and
 * clear it. initPicRecy sets up a three-column RecyclerView grid whose adapter is the selected
 * media list. The adapter's add button opens the picker, and tapping an item opens a preview
 * chosen by that item's mime type.
 */
package com.obvodor.app.app.ext

import android.app.Activity
import android.content.pm.ActivityInfo
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvodor.app.app.utils.GlideEngine
import com.obvodor.app.app.widget.imagepickermanager.ImagePicker
import com.obvodor.app.neighbor.mvp.ui.FullyGridLayoutManager
import com.obvodor.app.neighbor.mvp.ui.adapter.GridImageAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.tools.ScreenUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * One loading dialog shared by every Activity and Fragment; the show functions reuse it while it
 * belongs to the same activity, and the dismiss functions reset it to null to let the next show build one for the
 * current host.
 */
private var mDialogLoading: QMUITipDialog? = null

/**
 * 显示loading
 */
fun AppCompatActivity.showLoadingExt(message: String = "请求网络中") {
    // A finishing activity gets no dialog, and the shared dialog is left as it was.
    if (!this.isFinishing) {
        // A dialog left over from another activity is replaced by one built for this activity; the
        // message only applies when a new dialog is created.
        if (mDialogLoading?.ownerActivity !== this) {
            mDialogLoading = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create()
            mDialogLoading?.setOwnerActivity(this)
        }
        mDialogLoading?.show()
    }
}

/**
 * 显示loading
 */
fun Fragment.showLoadingExt(message: String = "请求网络中") {
    // If the fragment has no host activity, nothing is shown.
    activity?.let {
        if (!it.isFinishing) {
            if (mDialogLoading?.ownerActivity !== it) {
                mDialogLoading = QMUITipDialog.Builder(it)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(message)
                    .create()
                mDialogLoading?.setOwnerActivity(it)
            }
            mDialogLoading?.show()
        }
    }
}


/**
 * 关闭loading
 */
fun Activity.dismissLoadingExt() {
    mDialogLoading?.apply {
        dismiss()
    }
    mDialogLoading = null
}

/**
 * 关闭loading
 */
fun Fragment.dismissLoadingExt() {
    // This closes whichever dialog is currently shared, even if a different activity owns it.
    mDialogLoading?.apply {
        dismiss()
    }
    mDialogLoading = null
}


/**
 * maxPic is the cap on the total number of selected items, counting items picked earlier. The
 * caller receives the adapter and can read the selection from its data.
 */
fun AppCompatActivity.initPicRecy(
    rvPic: RecyclerView,
    maxPic: Int = 9,
    isShowVideo: Boolean = true    //图片和视频一起显示 默认显示
) :GridImageAdapter{
    rvPic.layoutManager = FullyGridLayoutManager(
        this,
        3,
        GridLayoutManager.VERTICAL,
        false
    )
    rvPic.addItemDecoration(
        GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 15f), false)
    )
    val picAdapter = GridImageAdapter(this)
    picAdapter.setOnAddPicClickListener {
        var showVideo = isShowVideo
        // video can only be picked while nothing is selected yet
        if (showVideo){
            showVideo = picAdapter.data.size <= 0
        }
        // Only the remaining slots are requested. For example, with maxPic 9 and 4 items already
        // picked, up to 5 more can be chosen. The results are appended to the existing list.
        ImagePicker.initPictureSelector(this, true, showVideo, maxPic - picAdapter.data.size, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(selectList: MutableList<LocalMedia>) {
                picAdapter.data.addAll(selectList)
                picAdapter.notifyDataSetChanged()
            }

            // Cancelling leaves the current selection unchanged.
            override fun onCancel() {

            }
        })
    }
    picAdapter.setSelectMax(maxPic)
    rvPic.adapter = picAdapter
    // This one style object is shared by the video preview and the image preview below; the audio
    // preview does not use it.
    val mPictureParameterStyle = PictureParameterStyle()
    mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true
    picAdapter.setOnItemClickListener { view, position ->
        val selectList = picAdapter.data
        // This guard means an empty list opens no preview.
        if (selectList.size > 0) {
            val media = selectList[position]
            val pictureType = PictureMimeType.getMimeType(media.mimeType)
            // The mime type picks the preview. Video plays androidQToPath when it is non-empty,
            // otherwise path. Audio uses androidQToPath only when path is a content URI. Any other
            // type opens the image preview at the tapped position over the whole list.
            when (pictureType) {
                PictureConfig.TYPE_VIDEO -> PictureSelector.create(this).setPictureStyle(mPictureParameterStyle).externalPictureVideo(
                    if (TextUtils.isEmpty(media.androidQToPath)) {
                        media.path
                    } else {
                        media.androidQToPath
                    }
                )
                PictureConfig.TYPE_AUDIO -> PictureSelector.create(this).externalPictureAudio(if (PictureMimeType.isContent(media.path)) media.androidQToPath else media.path)
                else -> PictureSelector.create(this).setPictureStyle(mPictureParameterStyle).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).imageEngine(
                        GlideEngine.createGlideEngine()).openExternalPreview(position, selectList)
            }
        }
    }
    return picAdapter
}
