/*
 * Builds a Retrofit service for identity-card recognition once per process and hands out that
 * single instance through getInstance.
 */
package com.obvodor.app.certification.ocr;

import com.obvodor.app.app.api.ENVApi;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP client of the identity-card recognition service: its own Retrofit, apart from the
 * app's backend, since each call names the service's full address.
 */
public class OCRHttpHelper {
    private static OCRHttpHelper instance;
    private final OCRService serviceApi;

    private OCRHttpHelper() {
        // Retrofit refuses to build without a base URL, so the app's URL is given here.
        // RetrofitUrlManager wraps the OkHttp builder so that base can be switched at runtime.
        serviceApi = new Retrofit.Builder()
                .baseUrl(ENVApi.APP_URL)
                .client(RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(OCRService.class);
    }

    /**
     * synchronized keeps two threads from each building a client on first use.
     */
    public static synchronized OCRHttpHelper getInstance() {
        if (instance == null) {
            instance = new OCRHttpHelper();
        }
        return instance;
    }

    public OCRService getServiceApi() {
        return serviceApi;
    }
}
