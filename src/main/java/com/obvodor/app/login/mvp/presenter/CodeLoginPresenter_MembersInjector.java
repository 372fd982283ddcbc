/*
 * Sets CodeLoginPresenter's four injected fields on an existing object. injectMembers pulls one
 * value from each provider per call and passes it to the matching static setter.
 * CodeLoginPresenter_Factory also uses these static setters right after running the constructor.
 * The setters assign package-private fields directly, which requires this class to share the
 * presenter's package.
 */
package com.obvodor.app.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CodeLoginPresenter_MembersInjector implements MembersInjector<CodeLoginPresenter> {
  /**
   * The providers are stored rather than their values, so each injectMembers call fetches fresh
   * values.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CodeLoginPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<CodeLoginPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CodeLoginPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(CodeLoginPresenter instance) {
    // Fields are set in this order with no null checks, so a provider returning null leaves that
    // field null.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(CodeLoginPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Plain assignment, so a second injection replaces the earlier value.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CodeLoginPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(CodeLoginPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(CodeLoginPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
