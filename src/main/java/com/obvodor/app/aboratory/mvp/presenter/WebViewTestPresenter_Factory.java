/*
 * Builds WebViewTestPresenter instances for Dagger from six providers: the model and view go into
 * the constructor, and the error handler, application, image loader and app manager are set
 * afterwards through the static setters of WebViewTestPresenter_MembersInjector. get passes the
 * stored providers to provideInstance. create wraps a set of providers in a new factory.
 * newWebViewTestPresenter builds a presenter from the constructor arguments alone. Each get call
 * asks every provider for a value once. Whether presenters share those objects depends on how the
 * providers are scoped, not on this factory.
 */
package com.obvodor.app.aboratory.mvp.presenter;

import android.app.Application;

import com.obvodor.app.aboratory.mvp.contract.WebViewTestContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebViewTestPresenter_Factory
        implements Factory<WebViewTestPresenter> {
    /**
     * The providers themselves are stored, not their values, so nothing is resolved until get or
     * provideInstance runs.
     */
    private final Provider<WebViewTestContract.Model> modelProvider;

    private final Provider<WebViewTestContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public WebViewTestPresenter_Factory(
            Provider<WebViewTestContract.Model> modelProvider,
            Provider<WebViewTestContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    /**
     * Every call returns a new presenter, because provideInstance always invokes the constructor.
     */
    @Override
    public WebViewTestPresenter get() {
        return provideInstance(
                modelProvider,
                rootViewProvider,
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider);
    }

    /**
     * Static so a caller holding providers can build a presenter without a factory object. The
     * constructor runs first and the four field injections follow, so nothing inside the
     * presenter's constructor can rely on those fields being set yet.
     */
    public static WebViewTestPresenter provideInstance(
            Provider<WebViewTestContract.Model> modelProvider,
            Provider<WebViewTestContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        WebViewTestPresenter instance =
                new WebViewTestPresenter(modelProvider.get(), rootViewProvider.get());
        // Each setter assigns one field directly and independently of the others, so the order of
        // these four calls does not affect the result.
        WebViewTestPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        WebViewTestPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        WebViewTestPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        WebViewTestPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; no provider is asked for a value until get is called.
     */
    public static WebViewTestPresenter_Factory create(
            Provider<WebViewTestContract.Model> modelProvider,
            Provider<WebViewTestContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new WebViewTestPresenter_Factory(
                modelProvider,
                rootViewProvider,
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider);
    }

    /**
     * Performs no field injection, so a presenter made here keeps whatever values its own class
     * gives those four fields until they are injected separately.
     */
    public static WebViewTestPresenter newWebViewTestPresenter(
            WebViewTestContract.Model model, WebViewTestContract.View rootView) {
        return new WebViewTestPresenter(model, rootView);
    }
}
