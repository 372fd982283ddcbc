/*
 * Supplies the framework's global settings: HTTP logging, base URL, image loading, JSON, Retrofit,
 * OkHttp, RxCache and the lifecycle callbacks for the application, its activities and fragments.
 * The framework calls applyOptions to fill its builder, and each inject method appends this app's
 * callbacks to the list it is given. That is how AppLifecyclesImpl receives its onCreate call. The
 * OkHttp step attaches the progress and URL managers and finally the header-and-signature
 * interceptor to every client the framework builds.
 */
package com.obvodor.app.app.base;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.api.ENVApi;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * 展示 {@link ConfigModule} 的用法
 */
public final class GlobalConfiguration implements ConfigModule {


    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

        // NONE turns off the framework's request and response log output entirely.
        RequestInterceptor.Level level = RequestInterceptor.Level.NONE;
        builder.printHttpLogLevel(level) // 设置请求日志输出级别
                .baseurl(Api.APP_URL) //域名
                .imageLoaderStrategy(new GlideImageLoaderStrategy()) //指定图片加载策略
                .globalHttpHandler(new GlobalHttpHandlerImpl(context)) //这里可以提供一个全局处理http请求和响应结果的处理类,可以比客户端提前一步拿到服务器返回的结果
                .responseErrorListener(new ResponseErrorListenerImpl())
                .gsonConfiguration((context1, gsonBuilder) -> {//这里可以自己自定义配置Gson的参数
                    // Serializing nulls keeps null fields in the JSON sent to the server instead
                    // of dropping them.
                    gsonBuilder
                            .serializeNulls()//支持序列化null的参数
                            .enableComplexMapKeySerialization();//支持将序列化key为object的map,默认只能序列化key为string的map
                })
                .retrofitConfiguration((context1, retrofitBuilder) -> {//这里可以自己自定义配置Retrofit的参数
                })
                .okhttpConfiguration((context1, okhttpBuilder) -> {//这里可以自己自定义配置Okhttp的参数

                    // Write, connect and read timeouts are each 10 seconds, so a stalled request
                    // fails after at most 10 s in any one phase.
                    okhttpBuilder.writeTimeout(10, TimeUnit.SECONDS);
                    okhttpBuilder.connectTimeout(10, TimeUnit.SECONDS);
                    okhttpBuilder.readTimeout(10, TimeUnit.SECONDS);
                    //使用一行代码监听 Retrofit／Okhttp 上传下载进度监听,以及 Glide 加载进度监听
                    ProgressManager.getInstance().with(okhttpBuilder);

                    //让 Retrofit 同时支持多个 BaseUrl 以及动态改变 BaseUrl
                    RetrofitUrlManager.getInstance().with(okhttpBuilder);
                    //本机后端（obvodor.backend）时，写在代码里的固定地址也都发往它
                    if (ENVApi.LOCAL != null && !ENVApi.LOCAL.isEmpty()) {
                        // The global domain is set only when LOCAL is non-null and non-empty;
                        // otherwise each request keeps its own base URL.
                        RetrofitUrlManager.getInstance().setGlobalDomain(ENVApi.LOCAL);
                    }

                    //添加全局公共参数和签名拦截器
                    okhttpBuilder.addInterceptor(new GlobalHeaderInterceptor());
                }).rxCacheConfiguration((context1, rxCacheBuilder) -> {
                    // When the loader fails, RxCache serves expired cached data; returning null
                    // lets the framework create the cache from this builder itself.
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // One AppLifecyclesImpl is appended, and the framework forwards application lifecycle
        // calls to it.
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        // Activity lifecycle handling is delegated to ActivityLifecycleCallbacksImpl.
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

        // 屏幕旋转等配置变化时保留 Fragment 实例
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                // Every fragment the callbacks see is marked to be retained at creation, not just
                // selected ones.
                f.setRetainInstance(true);
            }

            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                super.onFragmentResumed(fm, f);

            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            }
        });
    }
}
