/*
 * Lazily creates one shared configuration API service; getInstance builds the helper once, and its
 * constructor assembles Retrofit with an OkHttp client wrapped by RetrofitUrlManager, Gson
 * converters and RxJava2 call adapters.
 */
package com.elrolix.checkconfigration;

import com.elrolix.checkconfigration.api.ConfigratinApiService;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the configuration check; every request names its whole address through
 * {@code @Url}, so the base URL here is never used.
 */
public class ConfigrationHttpHelper {
    private static volatile ConfigrationHttpHelper instance;
    /**
     * Final and set in the private constructor, so every caller of getServiceApi gets the same
     * service.
     */
    private final ConfigratinApiService serviceApi;

    private ConfigrationHttpHelper() {
        serviceApi = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ConfigratinApiService.class);
    }

    public static ConfigrationHttpHelper getInstance() {
        // Double-checked locking: the outer test avoids the lock after creation, the inner test
        // stops a second construction, and volatile on instance makes the built object visible to
        // other threads.
        if (instance == null) {
            synchronized (ConfigrationHttpHelper.class) {
                if (instance == null) {
                    instance = new ConfigrationHttpHelper();
                }
            }
        }
        return instance;
    }

    public ConfigratinApiService getServiceApi() {
        return serviceApi;
    }
}
