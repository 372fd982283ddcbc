/*
 * Dagger factory that builds a TuanyouWebViewPresenter from six providers. The model and view go
 * through the constructor, and the error handler, application, image loader and app manager are
 * then written into the new instance's fields. The same two-stage build is exposed statically
 * through provideInstance, so callers without a factory object get an identical result. create
 * only wraps the providers, and newTuanyouWebViewPresenter skips field injection entirely.
 */
package com.obvodor.app.webviewmanager.mvp.presenter;

import android.app.Application;

import com.obvodor.app.webviewmanager.mvp.contract.TuanyouWebViewContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TuanyouWebViewPresenter_Factory implements Factory<TuanyouWebViewPresenter> {
  /**
   * One provider per dependency; each get() call asks its provider again, so scoping is decided by
   * whoever supplies the Provider, not here.
   */
  private final Provider<TuanyouWebViewContract.Model> modelProvider;

  private final Provider<TuanyouWebViewContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public TuanyouWebViewPresenter_Factory(
      Provider<TuanyouWebViewContract.Model> modelProvider,
      Provider<TuanyouWebViewContract.View> rootViewProvider,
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
   * Every call builds a fresh presenter by delegating to provideInstance with the stored
   * providers.
   */
  @Override
  public TuanyouWebViewPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Construction comes first because the injector helpers need an instance to write into; the four
   * fields are set only after the constructor returns, so the constructor itself cannot read them.
   */
  public static TuanyouWebViewPresenter provideInstance(
      Provider<TuanyouWebViewContract.Model> modelProvider,
      Provider<TuanyouWebViewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The model and root view are fetched here and passed in; the remaining four providers are not
    // touched until the object exists.
    TuanyouWebViewPresenter instance =
        new TuanyouWebViewPresenter(modelProvider.get(), rootViewProvider.get());
    TuanyouWebViewPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TuanyouWebViewPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    TuanyouWebViewPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    TuanyouWebViewPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling any of them, so nothing is resolved until get() runs.
   */
  public static TuanyouWebViewPresenter_Factory create(
      Provider<TuanyouWebViewContract.Model> modelProvider,
      Provider<TuanyouWebViewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new TuanyouWebViewPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter with constructor arguments only; its error handler, application, image
   * loader and app manager fields stay unset unless a caller injects them afterwards.
   */
  public static TuanyouWebViewPresenter newTuanyouWebViewPresenter(
      TuanyouWebViewContract.Model model, TuanyouWebViewContract.View rootView) {
    return new TuanyouWebViewPresenter(model, rootView);
  }
}
