/*
 * OkHttp interceptor that adds user headers and signed query parameters to requests bound for the
 * app's own hosts and passes every other request through untouched. It fills a map with fixed
 * client fields, a timestamp, the app version and the token. It merges in the request's GET query
 * or POST form fields, signs the map with SignatureUtils, and appends selected entries plus the
 * sign to the URL. Login and verification-code URLs get a shorter set without the token.
 */
package com.obvodor.app.app.base;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.utils.SignatureUtils;
import com.obvodor.app.usermanager.LoginInfoManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalHeaderInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        HttpUrl.Builder httpUrlBuilder = originalRequest.url().newBuilder();

        String method = originalRequest.method().toLowerCase().trim();
        HttpUrl httpUrl = originalRequest.url();
        // Only the scheme and host are kept, so port and path are dropped; the startsWith check
        // below therefore matches any path on the hosts of Api.APP_URL or Api.APP_PIC.
        String url = httpUrl.scheme() + "://" + httpUrl.host();
        url = url.trim();


        // The headers go on requestBuilder only; requests to other hosts are sent below as
        // originalRequest, so they never carry these headers.
        requestBuilder.addHeader("x-userId-header", LoginInfoManager.INSTANCE.getUserId());

        requestBuilder.addHeader("x-user-header", LoginInfoManager.INSTANCE.getUserName());

        // 只有本应用的服务器需要签名参数
        if (Api.APP_URL.startsWith(url) || Api.APP_PIC.startsWith(url)) {

        } else {
            // Any other host proceeds with the original request: no headers, no signature.
            return chain.proceed(originalRequest);
        }
        HashMap<String, String> map = new HashMap<>();
        //请求基本参数
        map.put("client_id", "customer");
        // The timestamp has 14 digits, from year down to second, in the device's local time.
        map.put("timestamp", TimeUtils.getNowString(new SimpleDateFormat("yyyyMMddHHmmss")));
        map.put("os", "android");
        map.put("version", AppUtils.getAppVersionName());
        map.put("access_token", LoginInfoManager.INSTANCE.getToken());
        //get版本把常规参数一起加入签名
        if (method.equals("get")) {
            // GET query values are merged into the signed map; a query name equal to a base key
            // overwrites that entry, and for repeated names queryParameter yields the first value.
            Set<String> paramKeys = httpUrl.queryParameterNames();
            for (String key : paramKeys) {
                map.put(key, httpUrl.queryParameter(key));
            }
        } else if (method.equals("post")) {
            // Only form-encoded POST bodies feed the signature; JSON or multipart bodies
            // contribute nothing beyond the base fields.
            if (originalRequest.body() instanceof FormBody) {

                FormBody oldFormBody = (FormBody) originalRequest.body();

                for (int i = 0; i < oldFormBody.size(); i++) {
                    map.put(oldFormBody.name(i), oldFormBody.value(i));

                }
            }
        }
        // The sign is computed before its own key is inserted, so it covers the base fields plus
        // request parameters but not itself.
        String sign = SignatureUtils.getSign(map);
        map.put("sign", sign);
        // 登录和发送验证码接口不带 access_token
        if (httpUrl.toString().startsWith(Api.APP_URL + "uc/login") || httpUrl.toString().startsWith(Api.APP_URL + "uc/send_verify_code")) {

            httpUrlBuilder.addQueryParameter("client_id", map.get("client_id"))
                    .addQueryParameter("os", map.get("os"))
                    .addQueryParameter("version", map.get("version"))
                    .addQueryParameter("timestamp", map.get("timestamp"))
                    .addQueryParameter("sign", map.get("sign"));
        } else {
            httpUrlBuilder.addQueryParameter("access_token", map.get("access_token"))
                    .addQueryParameter("accessToken", map.get("accessToken"))
                    .addQueryParameter("client_id", map.get("client_id"))
                    .addQueryParameter("os", map.get("os"))
                    .addQueryParameter("version", map.get("version"))
                    .addQueryParameter("timestamp", map.get("timestamp"))
                    .addQueryParameter("sign", map.get("sign"));

        }
        // The rebuilt URL replaces the original on the builder that already holds the user
        // headers.
        requestBuilder.url(httpUrlBuilder.build());
        return chain.proceed(requestBuilder.build());
    }
}
