/*
 * Declares the licence-check call that RetrofitManager implements.
 */
package com.belretra.base.net;

import com.belretra.base.net.request.CheckRequest;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The licence server: answers a check request with the encrypted result text.
 */
public interface CheckService {
    @POST
    Observable<String> checkLicense(@Url String url, @Body CheckRequest request);
}
