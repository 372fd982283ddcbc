/*
 * Fills four fields of an existing WebViewTestPresenter: the error handler, application, image
 * loader and app manager. injectMembers takes one value from each stored provider and hands it to
 * the matching static setter. WebViewTestPresenter_Factory also calls these static setters
 * directly, right after construction, so both routes write the same fields. Because the setters
 * assign the fields directly, those fields must stay accessible from this package.
 */
package com.obvodor.app.aboratory.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Description: WebViewTestPresenter 注入器
 */
public final class WebViewTestPresenter_MembersInjector
    implements MembersInjector<WebViewTestPresenter>{
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    /**
     * Keeps the providers unresolved; values are requested only when injectMembers runs.
     */
    public WebViewTestPresenter_MembersInjector(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector<WebViewTestPresenter>
    create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new WebViewTestPresenter_MembersInjector(
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider);
    }

    /**
     * Overwrites whatever the fields already hold. A second call replaces them with fresh provider
     * results, which may be new objects unless the providers are scoped.
     */
    @Override
    public void injectMembers(WebViewTestPresenter instance) {
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * Stores the argument as given, with no null check, so a null passed here ends up in the
     * field.
     */
    public static void injectMErrorHandler(
            WebViewTestPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(
            WebViewTestPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(
            WebViewTestPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(WebViewTestPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
