/*
 * Sets the four injected fields of a TBSWebViewPresenter directly, which works because those
 * fields are package-private and this class lives in the same package. The instance form draws
 * values from its providers, while the static setters let the factory pass values it has already
 * fetched, one field per setter.
 */
package com.obvodor.app.webviewmanager.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TBSWebViewPresenter_MembersInjector implements MembersInjector<TBSWebViewPresenter> {
  /**
   * Each of these four providers backs exactly one injected field of the presenter.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers only; they are not called until injectMembers.
   */
  public TBSWebViewPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Static entry point that wraps the four providers in a new injector.
   */
  public static MembersInjector<TBSWebViewPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new TBSWebViewPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Calls every provider on each injection and sets the error handler, Application, image loader
   * and app manager in that order, so each presenter gets whatever each provider returns at that
   * moment.
   */
  @Override
  public void injectMembers(TBSWebViewPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Overwrites the field without checks; passing null leaves the presenter with no error handler.
   */
  public static void injectMErrorHandler(TBSWebViewPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Overwrites the Application field with the given value, null included.
   */
  public static void injectMApplication(TBSWebViewPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Overwrites the image loader field with the given value, null included.
   */
  public static void injectMImageLoader(TBSWebViewPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * Overwrites the app manager field with the given value, null included.
   */
  public static void injectMAppManager(TBSWebViewPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
