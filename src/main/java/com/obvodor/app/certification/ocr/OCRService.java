/*
 * Retrofit endpoint that posts a raw request body to a full URL given per call and emits the
 * parsed OCREntity.
 */
package com.obvodor.app.certification.ocr;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface OCRService {
    @POST
    Observable<OCREntity> getRecogConfigure(@Url String url, @Body RequestBody requestBody);

}
