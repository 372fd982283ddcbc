// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager): the interceptor that with() adds
// sends every request to the global domain when one is set (setGlobalDomain), keeping the request's
// path and query after the domain's own path, as the library does; with none set it passes the
// requests on unchanged.
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private volatile HttpUrl globalDomain;
    private final Interceptor mInterceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    /** Every request of the clients made with {@link #with} goes to this base URL. */
    public void setGlobalDomain(String globalDomain) {
        // A string that does not parse leaves the domain null and turns the redirection off,
        // whereas the library throws. This stub also ignores the library's per-request domain
        // header.
        this.globalDomain = HttpUrl.parse(globalDomain);
    }

    public HttpUrl getGlobalDomain() {
        return globalDomain;
    }

    public Request processRequest(Request request) {
        HttpUrl domain = globalDomain;
        if (domain == null) {
            return request;
        }
        HttpUrl url = request.url();
        HttpUrl.Builder builder = url.newBuilder().encodedPath("/");
        for (String segment : domain.encodedPathSegments()) {
            if (!segment.isEmpty()) {
                builder.addEncodedPathSegment(segment);
            }
        }
        for (String segment : url.encodedPathSegments()) {
            builder.addEncodedPathSegment(segment);
        }
        HttpUrl newUrl = builder.scheme(domain.scheme()).host(domain.host()).port(domain.port()).build();
        return request.newBuilder().url(newUrl).build();
    }
}
