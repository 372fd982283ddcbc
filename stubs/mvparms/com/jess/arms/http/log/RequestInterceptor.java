// Stand-in for MVPArms (com.jess.arms): OkHttp interceptor that hands each request and its
// result to the GlobalHttpHandler and logs them at the configured level.
package com.jess.arms.http.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import timber.log.Timber;

@Singleton
public class RequestInterceptor implements Interceptor {
    @Nullable
    private final GlobalHttpHandler mHandler;
    private final Level printLevel;

    public enum Level {
        /** No logging. */
        NONE,
        /** Requests only. */
        REQUEST,
        /** Responses only. */
        RESPONSE,
        /** Requests and responses. */
        ALL
    }

    @Inject
    public RequestInterceptor(@Nullable GlobalHttpHandler handler, Level printLevel) {
        this.mHandler = handler;
        this.printLevel = printLevel;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        if (printLevel == Level.ALL || printLevel == Level.REQUEST) {
            // MVPArms prints requests through its FormatPrinter, with a separate form for bodies
            // that are not text; this stub writes a single Timber debug line.
            Timber.tag("RequestInterceptor").d("%s %s\n%s", request.method(), request.url(),
                    request.body() != null && isParseable(request.body().contentType()) ? parseParams(request) : "");
        }
        Response originalResponse = chain.proceed(request);
        String bodyString = null;
        ResponseBody body = originalResponse.body();
        if (body != null && isParseable(body.contentType())) {
            BufferedSource source = body.source();
            source.request(Long.MAX_VALUE);
            Charset charset = body.contentType() != null && body.contentType().charset() != null
                    ? body.contentType().charset() : StandardCharsets.UTF_8;
            // The buffered body is read as it stands; MVPArms first decompresses it when
            // Content-Encoding is gzip.
            bodyString = source.getBuffer().clone().readString(charset);
        }
        if (printLevel == Level.ALL || printLevel == Level.RESPONSE) {
            Timber.tag("RequestInterceptor").d("%d %s\n%s", originalResponse.code(), originalResponse.request().url(), bodyString);
        }
        if (mHandler != null) {
            return mHandler.onHttpResultResponse(bodyString, chain, originalResponse);
        }
        return originalResponse;
    }

    /** The request body as text (form bodies URL-decoded). */
    public static String parseParams(Request request) throws UnsupportedEncodingException {
        try {
            RequestBody body = request.newBuilder().build().body();
            if (body == null) {
                return "";
            }
            Buffer requestBuffer = new Buffer();
            body.writeTo(requestBuffer);
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = body.contentType();
            if (contentType != null && contentType.charset() != null) {
                charset = contentType.charset();
            }
            String text = requestBuffer.readString(charset);
            if (contentType != null && "x-www-form-urlencoded".equals(contentType.subtype())) {
                text = URLDecoder.decode(text, charset.name());
            }
            return text;
        } catch (IOException e) {
            e.printStackTrace();
            return "{\"error\": \"" + e.getMessage() + "\"}";
        }
    }

    /** Whether a body of this type is text that can be logged and read. */
    public static boolean isParseable(@Nullable MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        String type = mediaType.type().toLowerCase();
        String subtype = mediaType.subtype().toLowerCase();
        return type.equals("text") || subtype.contains("plain") || subtype.contains("json")
                || subtype.contains("xml") || subtype.contains("html") || subtype.contains("x-www-form-urlencoded");
    }
}
