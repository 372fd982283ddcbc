/*
 * Retrofit endpoint that posts a request body to the full URL passed on each call and returns the
 * parsed configuration entity.
 */
package com.elrolix.checkconfigration.api;

import com.elrolix.checkconfigration.entity.ConfigrationEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ConfigratinApiService {

    @POST
    Observable<ConfigrationEntity> getConfigration(@Url String baseUrl, @Body RequestBody body);
}
