/*
 * Lazily creates one shared ad-resource API service: getInstance builds the helper on first use,
 * and the constructor builds Retrofit with an OkHttp client passed through RetrofitUrlManager,
 * Gson for request and reply bodies, and RxJava2 call adapters.
 */
package com.elrolix.adresource;

import com.elrolix.adresource.api.AdreSourceApiService;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the ad resource requests; every request names its whole address through
 * {@code @Url}, so the base URL here is never used.
 */
public class AdreSourceHttpHelper {
    /**
     * Declared volatile so that a thread seeing a non-null instance also sees its fully built
     * serviceApi.
     */
    private static volatile AdreSourceHttpHelper instance;
    private final AdreSourceApiService serviceApi;

    private AdreSourceHttpHelper() {
        serviceApi = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(AdreSourceApiService.class);
    }

    public static AdreSourceHttpHelper getInstance() {
        // The outer test skips locking once the instance exists; the inner test, under the lock,
        // keeps two threads from both building it.
        if (instance == null) {
            synchronized (AdreSourceHttpHelper.class) {
                if (instance == null) {
                    instance = new AdreSourceHttpHelper();
                }
            }
        }
        return instance;
    }

    public AdreSourceApiService getServiceApi() {
        return serviceApi;
    }
}
