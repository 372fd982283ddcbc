/*
 * Builds TBSWebViewPresenter objects from six providers. The model and the view go to the
 * constructor; then the error handler, the Application, the image loader and the app manager are
 * written into the presenter's fields through the members injector's static setters, in that
 * order.
 */
package com.obvodor.app.webviewmanager.mvp.presenter;

import android.app.Application;

import com.obvodor.app.webviewmanager.mvp.contract.TBSWebViewContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TBSWebViewPresenter_Factory implements Factory<TBSWebViewPresenter> {
  /**
   * Supplies the model passed to the constructor; it is queried on every get.
   */
  private final Provider<TBSWebViewContract.Model> modelProvider;

  /**
   * Supplies the view passed to the constructor together with the model.
   */
  private final Provider<TBSWebViewContract.View> rootViewProvider;

  /**
   * This and the next three providers fill the presenter's injected fields after construction.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; no value is requested until get is called.
   */
  public TBSWebViewPresenter_Factory(
      Provider<TBSWebViewContract.Model> modelProvider,
      Provider<TBSWebViewContract.View> rootViewProvider,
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
   * Returns a new presenter on each call, since provideInstance always constructs one and nothing
   * here keeps the result.
   */
  @Override
  public TBSWebViewPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static TBSWebViewPresenter provideInstance(
      Provider<TBSWebViewContract.Model> modelProvider,
      Provider<TBSWebViewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor needs the model and view first, so the base presenter holds them before any
    // field is set.
    TBSWebViewPresenter instance =
        new TBSWebViewPresenter(modelProvider.get(), rootViewProvider.get());
    // Field setters run after construction because they write into this instance; each provider is
    // called exactly once per presenter built.
    TBSWebViewPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    TBSWebViewPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    TBSWebViewPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    TBSWebViewPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the six providers in a new factory.
   */
  public static TBSWebViewPresenter_Factory create(
      Provider<TBSWebViewContract.Model> modelProvider,
      Provider<TBSWebViewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new TBSWebViewPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a presenter from the model and view alone, so all four injected fields stay null until
   * a members injector fills them.
   */
  public static TBSWebViewPresenter newTBSWebViewPresenter(
      TBSWebViewContract.Model model, TBSWebViewContract.View rootView) {
    return new TBSWebViewPresenter(model, rootView);
  }
}
