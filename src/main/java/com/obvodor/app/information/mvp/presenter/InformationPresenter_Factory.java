/*
 * Builds InformationPresenter objects for Dagger. Each get() reads all six providers given at
 * construction. The model and view go to the presenter's constructor, and the other four values
 * are written into the new instance's fields through InformationPresenter_MembersInjector.
 * provideInstance does the same work as a static method, for callers that already hold the
 * providers. newInformationPresenter makes a presenter from a model and view and assigns no field.
 * Every get() asks each provider again, so whether presenters share their collaborators depends on
 * the providers passed in.
 */
package com.obvodor.app.information.mvp.presenter;

import android.app.Application;

import com.obvodor.app.information.mvp.contract.InformationContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InformationPresenter_Factory implements Factory<InformationPresenter> {
  /**
   * Model and view providers: their values go to the presenter's constructor.
   */
  private final Provider<InformationContract.Model> modelProvider;

  private final Provider<InformationContract.View> rootViewProvider;

  /**
   * These four providers feed field injection after construction, not the constructor.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public InformationPresenter_Factory(Provider<InformationContract.Model> modelProvider,
      Provider<InformationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public InformationPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static InformationPresenter provideInstance(
      Provider<InformationContract.Model> modelProvider,
      Provider<InformationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Construction comes first because the four inject calls write fields of the finished
    // instance. The order among those calls does not matter here, since each one sets a different
    // field.
    InformationPresenter instance = new InformationPresenter(modelProvider.get(), rootViewProvider.get());
    InformationPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    InformationPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    InformationPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    InformationPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. None of them is called until get().
   */
  public static InformationPresenter_Factory create(
      Provider<InformationContract.Model> modelProvider,
      Provider<InformationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new InformationPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * No field injection happens here: the error handler, application, image loader and app manager
   * are not assigned by this method.
   */
  public static InformationPresenter newInformationPresenter(InformationContract.Model model,
      InformationContract.View rootView) {
    return new InformationPresenter(model, rootView);
  }
}
