/*
 * Performs field injection for GuardPresenter. It holds providers for the four injected fields
 * and, when asked, takes a value from each and writes it straight into the presenter. This works
 * because those fields are package-private and this class shares their package. The static inject
 * methods are also called by GuardPresenter_Factory right after construction.
 */
package com.obvodor.app.guard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GuardPresenter_MembersInjector implements MembersInjector<GuardPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public GuardPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  // Like the constructor, create only stores the providers; no provider is queried here.
  public static MembersInjector<GuardPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new GuardPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(GuardPresenter instance) {
    // Each provider is queried anew on every injectMembers call, in the same order the factory
    // uses.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(GuardPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Plain assignment with no null check, so a null from a provider leaves the field null.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(GuardPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(GuardPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(GuardPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
