/*
 * Turns any failure into a user-facing message, logging it with Timber first and then showing the
 * message as a toast. The when block matches the exception type in order, and the first branch
 * that matches wins. HttpException goes to convertStatusCode, which maps a few status codes and
 * otherwise keeps the exception's own localized message.
 */
package com.obvodor.app.app.base

import android.net.ParseException
import com.obvodor.app.app.utils.toast.ToasCustUtils
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import retrofit2.HttpException
import timber.log.Timber

object ExceptionHandle {
    fun handleException(t:Throwable){
        Timber.tag("Catch-Error").e(t.localizedMessage)
        // Any type that is not listed falls to "未知错误".
        val msg:String = when(t){
            is UnknownHostException -> "网络不可用"
            is SSLHandshakeException -> "证书异常"
            is SocketTimeoutException, // 连接网络超时
            is ConnectException -> "请检查网络是否正常"
            is HttpException -> convertStatusCode(t,t.localizedMessage)
            is JsonParseException, is ParseException, is JSONException, is JsonIOException -> "数据解析错误"

            else -> "未知错误"
        }
        ToasCustUtils.showText(msg, 3);
    }

    /**
     * 转换异常码
     */
    fun convertStatusCode(httpException: HttpException,errmsg: String): String {
        var errmsg:String = errmsg;
        Timber.tag("Catch-Error1").e(httpException.message())
        // Only 500, 404, 403 and 307 get fixed text. For example, a 502 returns the errmsg that
        // was passed in, unchanged.
        if (httpException.code() == 500) {
            errmsg = "服务器发生错误"
        } else if (httpException.code() == 404) {
            errmsg = "请求地址不存在"
        } else if (httpException.code() == 403) {
            errmsg = "请求被服务器拒绝"
        } else if (httpException.code() == 307) {
            errmsg = "请求被重定向到其他页面"
        }
        return errmsg
    }
}
