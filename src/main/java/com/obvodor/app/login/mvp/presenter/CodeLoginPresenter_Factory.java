/*
 * Creates CodeLoginPresenter objects. The constructor takes the model and view from their
 * providers, and the four remaining fields are then set through
 * CodeLoginPresenter_MembersInjector. get() and provideInstance ask every provider on each call,
 * so a provider that hands out new objects yields new dependencies per presenter. create() only
 * stores the providers, and newCodeLoginPresenter only runs the constructor.
 */
package com.obvodor.app.login.mvp.presenter;

import android.app.Application;

import com.obvodor.app.login.mvp.contract.CodeLoginContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CodeLoginPresenter_Factory implements Factory<CodeLoginPresenter> {
  /**
   * The six providers are kept in constructor order; nothing is fetched from them until get().
   */
  private final Provider<CodeLoginContract.Model> modelProvider;

  private final Provider<CodeLoginContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CodeLoginPresenter_Factory(Provider<CodeLoginContract.Model> modelProvider,
      Provider<CodeLoginContract.View> rootViewProvider,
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

  @Override
  public CodeLoginPresenter get() {
    // Delegates to the static path, so get() and provideInstance build presenters identically.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static CodeLoginPresenter provideInstance(Provider<CodeLoginContract.Model> modelProvider,
      Provider<CodeLoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments come first, and field injection can only follow once the object
    // exists, so the injected fields are still null inside the constructor.
    CodeLoginPresenter instance = new CodeLoginPresenter(modelProvider.get(), rootViewProvider.get());
    CodeLoginPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CodeLoginPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CodeLoginPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    // The four setters run in the same order as in
    // CodeLoginPresenter_MembersInjector.injectMembers.
    CodeLoginPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static CodeLoginPresenter_Factory create(Provider<CodeLoginContract.Model> modelProvider,
      Provider<CodeLoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CodeLoginPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Skips field injection: the returned presenter has a null error handler, application, image
   * loader and app manager until CodeLoginPresenter_MembersInjector is applied to it.
   */
  public static CodeLoginPresenter newCodeLoginPresenter(CodeLoginContract.Model model,
      CodeLoginContract.View rootView) {
    return new CodeLoginPresenter(model, rootView);
  }
}
