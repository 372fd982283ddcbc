// Stand-in for ProgressManager (me.jessyan.progressmanager): watches upload/download progress for
// listeners registered per URL. The app registers no listener, so the interceptor that with()
// adds only passes the requests on.
package me.jessyan.progressmanager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();
    private final Interceptor mInterceptor = chain -> chain.proceed(chain.request());

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(mInterceptor);
    }
}
