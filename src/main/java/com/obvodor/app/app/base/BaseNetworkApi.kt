/*
 * Builds Retrofit service proxies against Api.APP_URL, using Gson conversion and an OkHttp client.
 * getOkHttpClient wraps the builder with RetrofitUrlManager, adds the global header interceptor
 * and the logging interceptor, and sets the timeouts. getApi attaches that client and creates the
 * requested service interface.
 */
package com.obvodor.app.app.base

import android.util.Log
import com.obvodor.app.app.api.Api
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseNetworkApi {
    /**
     * Each call builds a new Retrofit and a new OkHttpClient, so callers in NetworkApiKt cache the
     * result.
     */
    fun <T> getApi(serviceClass:Class<T>): T{
        val retrofit = Retrofit.Builder()
            .baseUrl(Api.APP_URL)
            .client(getOkHttpClient())
        retrofit.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        return retrofit.build().create(serviceClass)
    }

    private fun getOkHttpClient():OkHttpClient{
        // The order matters: the URL manager wraps the builder before any interceptor is added.
        val builder = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())//切记添加这段代码，否则全局 Url 失效
        builder.addInterceptor(GlobalHeaderInterceptor())
        val httpLoggingInterceptor = HttpLoggingInterceptor(logger = HttpLoggingInterceptor.Logger{ Log.d("HttpLogInfo", it) })
        // Bodies are logged only when the HttpLogInfo tag is loggable at DEBUG level; otherwise
        // logging is turned off.
        httpLoggingInterceptor.level = if (Log.isLoggable("HttpLogInfo", Log.DEBUG)) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(httpLoggingInterceptor)
        // Connect waits up to 10 seconds, while read and write wait up to 5 seconds each.
        builder.connectTimeout(10L, TimeUnit.SECONDS)
        builder.readTimeout(5L, TimeUnit.SECONDS)
        builder.writeTimeout(5L, TimeUnit.SECONDS)
        return builder.build()
    }
}
