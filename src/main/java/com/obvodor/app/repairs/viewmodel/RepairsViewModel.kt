/*
 * Submits a repair or complaint entry with optional media attached. Selected files are uploaded
 * one at a time, and the URLs they return are joined into a comma-separated string.
 * uploadFilesAndSubmit runs the uploads in viewModelScope and calls complaintAdd only after every
 * upload succeeds. complaintAdd adds community and user fields from LoginInfoManager and reports
 * completion through submitSuccess.
 */
package com.obvodor.app.repairs.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obvodor.app.app.api.Api
import com.obvodor.app.app.api.repairsService
import com.obvodor.app.app.api.commonService
import com.obvodor.app.app.base.BaseViewModel
import com.obvodor.app.app.base.ExceptionHandle
import com.obvodor.app.app.ext.request
import com.obvodor.app.app.utils.HttpBodyUtils
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity
import com.obvodor.app.usermanager.LoginInfoManager
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import java.io.File

import kotlinx.coroutines.launch

class RepairsViewModel : BaseViewModel() {
    val submitSuccess = MutableLiveData<Boolean>()
    fun uploadFilesAndSubmit(list: List<LocalMedia>, adDesc: String, adType: Int) {
        // With no attachments, the entry is submitted straight away with neither URL field set.
        if (list.isEmpty()) {
            complaintAdd(adDesc, null, null, adType)
            return
        }
        var isVideo = false
        // Only a lone video counts as video; lists of two or more items are always sent as image
        // URLs.
        if (list.size == 1) {
            if (PictureMimeType.isHasVideo(list[0].mimeType)) {
                isVideo = true
            }
        }
        val filesSb = StringBuilder()
        var filesUrl: String? = null
        viewModelScope.launch {
            runCatching {
                uiEvent.showDialog.postValue("正在上传")
                for (info in list) {
                    // Prefers the compressed file, then the real path, then the raw path.
                    val path = if (info.compressPath != null) {
                        info.compressPath
                    } else if (info.realPath != null) {
                        info.realPath
                    } else {
                        info.path
                    }
                    val body = commonService.uploadPic(Api.PIC_UPLOAD, HttpBodyUtils.prepareImagePart("file", File(path)))
                    filesSb.append((body.data as UploadPicEntity).url).append(",")
                }
                // Drops the trailing comma, so "a,b," becomes "a,b"; the list is non-empty here,
                // so length is at least 1.
                filesUrl = filesSb.toString().substring(0, filesSb.length - 1)
            }.onSuccess {
                uiEvent.dismissDialog.postValue(false)
                //图片或视频
                if (isVideo) complaintAdd(adDesc, null, filesUrl, adType)
                else complaintAdd(adDesc, filesUrl, null, adType)
            }.onFailure {
                // A failed upload aborts the loop, and nothing is submitted.
                uiEvent.dismissDialog.postValue(false)
                ExceptionHandle.handleException(it)
                it.printStackTrace()
            }
        }
    }

    private fun complaintAdd(adDesc: String, adUrl: String?, adVideoUrl: String?, adType: Int) {
        val map: HashMap<String, Any> = hashMapOf()
        map["adDesc"] = adDesc
        // Null URLs are left out of the map rather than sent as empty values.
        if (adUrl != null) {
            map["adUrl"] = adUrl
        }
        if (adVideoUrl != null) {
            map["adVideoUrl"] = adVideoUrl
        }
        map["adType"] = adType
        map["adRemark"] = LoginInfoManager.INSTANCE.communityName
        map["adSqid"] = LoginInfoManager.INSTANCE.communityId
        map["adPhone"] = LoginInfoManager.INSTANCE.userName

        request({ repairsService.complaintAdd(HttpBodyUtils.getBodyRequest(map)) }, {
            // Set only when the request succeeds, so observers never receive false from this call.
            submitSuccess.value = true
        }, isShowDialog = true)
    }
}
