// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager): lets a request switch to a
// base URL registered under the name in its "Domain-Name" header. The app registers no domain
// and sends no such header, so the interceptor that with() adds only passes the requests on.
package me.jessyan.retrofiturlmanager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Interceptor mInterceptor = chain -> chain.proceed(chain.request());

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }
}
