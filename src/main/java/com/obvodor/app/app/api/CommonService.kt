/*
 * Retrofit endpoint for multipart image uploads, posting one file part to a URL supplied per call.
 */
package com.obvodor.app.app.api

import com.obvodor.app.app.entity.BaseResponse
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface CommonService {

    @Multipart
    @POST
    suspend fun uploadPic(@Url url: String?, @Part file: MultipartBody.Part): BaseResponse<UploadPicEntity>
}
