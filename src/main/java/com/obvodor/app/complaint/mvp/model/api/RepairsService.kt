/*
 * Declares the Retrofit POST call that sends a complaint request body and returns a generic
 * BaseResponse.
 */
package com.obvodor.app.complaint.mvp.model.api

import com.obvodor.app.app.entity.BaseResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface RepairsService {

    @POST("notice/pmAdvice/appCreate")
    suspend fun complaintAdd(@Body body: RequestBody): BaseResponse<Any>

}
