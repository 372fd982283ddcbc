/*
 * Turns a failed request into a short toast for the user. The throwable's type picks the message;
 * HTTP errors map status codes 500, 404, 403 and 307 to their own text and otherwise keep the
 * exception's localized message.
 */
package com.obvodor.app.app.base;

import android.content.Context;
import android.net.ParseException;

import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").e(t.getLocalizedMessage());
        //根据不同的错误给出不同的提示
        String msg;
        // Checks run in order and the first match wins; anything unrecognized falls through to the
        // generic unknown-error text.
        if (t instanceof UnknownHostException) {
            msg = "网络不可用";
        } else if (t instanceof SSLHandshakeException) {
            msg = "证书异常";
        } else if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
            msg = "请检查网络是否正常";
        } else if (t instanceof HttpException) {
            // The localized message is the default, so for example a 404 becomes the not-found
            // text while a 502 keeps the exception's own message.
            msg = convertStatusCode((HttpException) t, t.getLocalizedMessage());
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            msg = "数据解析错误";

        } else {
            msg = "未知错误";
        }

        ToasCustUtils.showText(msg, 3);
    }

    private String convertStatusCode(HttpException httpException, String content) {
        Timber.tag("Catch-Error1").e(httpException.message());
        // Only 500, 404, 403 and 307 are translated; any other code returns the content passed in
        // unchanged.
        if (httpException.code() == 500) {
            content = "服务器发生错误";
        } else if (httpException.code() == 404) {
            content = "请求地址不存在";
        } else if (httpException.code() == 403) {
            content = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            content = "请求被重定向到其他页面";
        }

        return content;
    }
}
