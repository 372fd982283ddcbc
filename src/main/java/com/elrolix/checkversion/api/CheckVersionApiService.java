/*
 * One POST whose whole address is the baseUrl argument; CheckVersionManager passes its configured
 * URL and a JSON body.
 */
package com.elrolix.checkversion.api;

import com.elrolix.checkversion.entity.CheckVersionEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit service for the version check request.
 */
public interface CheckVersionApiService {

    @POST
    Observable<CheckVersionEntity> checkVersion(@Url String baseUrl, @Body RequestBody body);
}
