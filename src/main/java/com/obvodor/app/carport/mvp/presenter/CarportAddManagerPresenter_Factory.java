/*
 * Builds CarportAddManagerPresenter instances for Dagger from six providers: the model and view go
 * to the constructor, then the error handler, application, image loader and app manager are
 * written into the presenter's fields through the members injector. get performs this full build
 * on each call, so each call returns a new presenter and reads each provider once.
 */
package com.obvodor.app.carport.mvp.presenter;

import android.app.Application;

import com.obvodor.app.carport.mvp.contract.CarportDetailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CarportAddManagerPresenter_Factory implements Factory<CarportAddManagerPresenter> {
  private final Provider<CarportDetailContract.Model> modelProvider;

  private final Provider<CarportDetailContract.AddManagerView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // Only stores the providers; nothing is read from them until get is called.
  public CarportAddManagerPresenter_Factory(Provider<CarportDetailContract.Model> modelProvider,
      Provider<CarportDetailContract.AddManagerView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  // Delegates to provideInstance with the stored providers; no instance is cached here.
  @Override
  public CarportAddManagerPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Order matters: the constructor runs first, so the four injected fields are still null inside
  // it and only get their values in the four inject calls that follow.
  public static CarportAddManagerPresenter provideInstance(
      Provider<CarportDetailContract.Model> modelProvider,
      Provider<CarportDetailContract.AddManagerView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    CarportAddManagerPresenter instance = new CarportAddManagerPresenter(modelProvider.get(), rootViewProvider.get());
    CarportAddManagerPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CarportAddManagerPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CarportAddManagerPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CarportAddManagerPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Static entry point that wraps the providers in a new factory without building a presenter.
  public static CarportAddManagerPresenter_Factory create(
      Provider<CarportDetailContract.Model> modelProvider,
      Provider<CarportDetailContract.AddManagerView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new CarportAddManagerPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Builds a presenter from ready values with no field injection, so mErrorHandler, mApplication,
  // mImageLoader and mAppManager stay null unless set afterwards, for example through the members
  // injector.
  public static CarportAddManagerPresenter newCarportAddManagerPresenter(
      CarportDetailContract.Model model, CarportDetailContract.AddManagerView rootView) {
    return new CarportAddManagerPresenter(model, rootView);
  }
}
