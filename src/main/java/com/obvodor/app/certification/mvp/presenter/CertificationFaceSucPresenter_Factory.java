/*
 * A Dagger Factory that builds the presenter. get() reads the model and view from their providers
 * and passes them to the constructor. It then fills the four @Inject fields through the members
 * injector's static setters, in the order error handler, application, image loader, app manager.
 * create wraps a set of providers in a new factory. newCertificationFaceSucPresenter builds a
 * presenter without any field injection.
 */
package com.obvodor.app.certification.mvp.presenter;

import android.app.Application;

import com.obvodor.app.certification.mvp.contract.CertificationFaceSucContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CertificationFaceSucPresenter_Factory implements Factory<CertificationFaceSucPresenter> {
  /**
   * Each provider is called once per get(), so whether callers share an instance depends on how
   * each provider is bound.
   */
  private final Provider<CertificationFaceSucContract.Model> modelProvider;
  private final Provider<CertificationFaceSucContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public CertificationFaceSucPresenter_Factory(
      Provider<CertificationFaceSucContract.Model> modelProvider,
      Provider<CertificationFaceSucContract.View> rootViewProvider,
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
   * Each call builds a new presenter from the stored providers.
   */
  @Override
  public CertificationFaceSucPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The constructor runs before any field is set, so the four injected fields are null until the
   * setters below finish.
   */
  public static CertificationFaceSucPresenter provideInstance(
      Provider<CertificationFaceSucContract.Model> modelProvider,
      Provider<CertificationFaceSucContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    CertificationFaceSucPresenter instance = new CertificationFaceSucPresenter(modelProvider.get(), rootViewProvider.get());
    // Reuses the members injector's static setters, so fields are assigned the same way here and
    // in injectMembers.
    CertificationFaceSucPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CertificationFaceSucPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CertificationFaceSucPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CertificationFaceSucPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static CertificationFaceSucPresenter_Factory create(
      Provider<CertificationFaceSucContract.Model> modelProvider,
      Provider<CertificationFaceSucContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CertificationFaceSucPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static CertificationFaceSucPresenter newCertificationFaceSucPresenter(
      CertificationFaceSucContract.Model model, CertificationFaceSucContract.View rootView) {
    return new CertificationFaceSucPresenter(model, rootView);
  }
}
