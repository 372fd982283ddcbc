/*
 * Lazily creates one shared version-check API service; getInstance builds the helper on first use,
 * and its constructor sets up Retrofit with a RetrofitUrlManager-wrapped OkHttp client, Gson
 * converters and RxJava2 call adapters.
 */
package com.elrolix.checkversion;

import com.elrolix.checkversion.api.CheckVersionApiService;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the version check; every request names its whole address through
 * {@code @Url}, so the base URL here is never used.
 */
public class CheckVersionHttpHelper {
    /**
     * volatile lets a thread that reads a non-null instance rely on its serviceApi being fully
     * set.
     */
    private static volatile CheckVersionHttpHelper instance;
    private final CheckVersionApiService serviceApi;

    private CheckVersionHttpHelper() {
        serviceApi = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(CheckVersionApiService.class);
    }

    public static CheckVersionHttpHelper getInstance() {
        // Checked once without the lock for speed and again inside it, so only the first caller
        // builds the helper.
        if (instance == null) {
            synchronized (CheckVersionHttpHelper.class) {
                if (instance == null) {
                    instance = new CheckVersionHttpHelper();
                }
            }
        }
        return instance;
    }

    public CheckVersionApiService getServiceApi() {
        return serviceApi;
    }
}
