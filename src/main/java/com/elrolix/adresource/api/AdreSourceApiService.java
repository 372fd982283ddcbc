/*
 * Two POST calls whose full address comes from the first argument; the body is sent as given, and
 * Gson parses each reply into its entity type.
 */
package com.elrolix.adresource.api;

import com.elrolix.adresource.entity.AdreRemarkEntity;
import com.elrolix.adresource.entity.AdreSourceEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit service for the ad resource and ad remark requests.
 */
public interface AdreSourceApiService {

    @POST
    Observable<AdreSourceEntity> getAdreSource(@Url String baseUrl, @Body RequestBody body);

    /**
     * Same form as getAdreSource, differing only in the reply type.
     */
    @POST
    Observable<AdreRemarkEntity> getAdreRemarks(@Url String baseUrl, @Body RequestBody body);
}
