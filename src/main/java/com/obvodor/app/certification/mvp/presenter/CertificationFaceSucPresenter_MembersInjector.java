/*
 * Fills the four @Inject fields of an existing presenter. injectMembers takes one value from each
 * provider and hands it to a static setter, and the presenter factory calls those same setters
 * after construction. The setters write the fields directly, which works because the fields have
 * default access and this class is in the same package.
 */
package com.obvodor.app.certification.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class CertificationFaceSucPresenter_MembersInjector implements MembersInjector<CertificationFaceSucPresenter> {
  /**
   * Four providers, one for each injected field. The model and view are not here, because they go
   * through the constructor.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public CertificationFaceSucPresenter_MembersInjector(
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
   * Wraps the providers in a new injector without calling them; values are only read when
   * injectMembers runs.
   */
  public static MembersInjector<CertificationFaceSucPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CertificationFaceSucPresenter_MembersInjector(
            mErrorHandlerProvider,
            mApplicationProvider,
            mImageLoaderProvider,
            mAppManagerProvider);
  }

  /**
   * Calls each provider once per call, so injecting the same presenter twice can replace its
   * fields with new instances if the bindings are not scoped.
   */
  @Override
  public void injectMembers(CertificationFaceSucPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Assigns the value directly with no null check. A null passed here stays in the field.
   */
  public static void injectMErrorHandler(
      CertificationFaceSucPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      CertificationFaceSucPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      CertificationFaceSucPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      CertificationFaceSucPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
