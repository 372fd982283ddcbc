/*
 * Dagger factory that builds a GuardPresenter in two steps. It first applies constructor injection
 * with the model and view from their providers. It then applies field injection of the error
 * handler, application, image loader and app manager through GuardPresenter_MembersInjector's
 * static methods. Each get() call creates a new presenter and queries every provider again.
 */
package com.obvodor.app.guard.mvp.presenter;

import android.app.Application;

import com.obvodor.app.guard.mvp.contract.GuardContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GuardPresenter_Factory implements Factory<GuardPresenter> {
  // The six providers are stored as given and only queried when a presenter is built, not at
  // construction.
  private final Provider<GuardContract.Model> modelProvider;

  private final Provider<GuardContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public GuardPresenter_Factory(Provider<GuardContract.Model> modelProvider,
      Provider<GuardContract.View> rootViewProvider,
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
  public GuardPresenter get() {
    // get() and provideInstance share the same steps; get() just supplies this factory's stored
    // providers.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static GuardPresenter provideInstance(Provider<GuardContract.Model> modelProvider,
      Provider<GuardContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs first, and the injected fields stay null until the four calls below
    // assign them, in the order error handler, application, image loader, app manager.
    GuardPresenter instance = new GuardPresenter(modelProvider.get(), rootViewProvider.get());
    GuardPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    GuardPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    GuardPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    GuardPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static GuardPresenter_Factory create(Provider<GuardContract.Model> modelProvider,
      Provider<GuardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // create only stores the providers; nothing is built until get() is called.
    return new GuardPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static GuardPresenter newGuardPresenter(GuardContract.Model model,
      GuardContract.View rootView) {
    // Unlike provideInstance, this skips field injection, so the returned presenter's four
    // injected fields are null.
    return new GuardPresenter(model, rootView);
  }
}
