/*
 * Hook the framework calls with each raw response body and each outgoing request. Response text is
 * logged. When it parses as a JSON object whose code equals Api.ERROR_TOKEN, the user manager
 * switches to guest and is told the token became invalid. Both the response and the request are
 * returned unchanged.
 */
package com.obvodor.app.app.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.utils.Logcat;
import com.obvodor.app.app.utils.Loggers;
import com.obvodor.app.usermanager.UserManager;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;

import java.io.UnsupportedEncodingException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;

    }

    /**
     * 这里可以先客户端一步拿到每一次http请求的结果,记录日志,
     * 并在 code 为 99 时按用户 token 失效处理
     */
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {

        if (!TextUtils.isEmpty(httpResult)) {
            try {
                // Logging needs a request body with a parseable content type, so results of
                // bodiless requests are never logged here. The formatted Loggers line also needs
                // the HttpLogInfo tag enabled at DEBUG.
                if (chain.request().body() != null && RequestInterceptor.isParseable(chain.request().body().contentType())) {
                    if (Log.isLoggable("HttpLogInfo", Log.DEBUG)) {
                        Loggers.i("httpSelf---URL:%s\n%s\n结果:%s", chain.request().url() + "\n" + RequestInterceptor.parseParams(chain.request()) + "\n" + httpResult);
                    }
                    Logcat.addLog(httpResult);
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                // A body that is not a JSON object throws, and the exception is only printed, so
                // token detection simply skips such responses.
                JSONObject jsonObject = new JSONObject(httpResult);

                if (jsonObject.has("code") && jsonObject.getInt("code") == Api.ERROR_TOKEN) {
                    //检测到用户token失效
                    UserManager.INSTANCE.getLoginGuest();
                    UserManager.INSTANCE.userTokenInvalidStatus(ActivityUtils.getTopActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    /**
     * 请求服务器之前拿到request,这里原样返回
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {

        return request;
    }
}
