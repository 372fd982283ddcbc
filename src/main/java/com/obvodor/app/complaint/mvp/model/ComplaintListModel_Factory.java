/*
 * Dagger factory that builds a ComplaintListModel. It creates the model through its constructor
 * with the repository manager, then sets mGson and mApplication through
 * ComplaintListModel_MembersInjector. It holds only Providers, so each dependency is fetched when
 * a model is built, not when the factory is made.
 */
package com.obvodor.app.complaint.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

// 如果此模块需要以来注入参数到Model的构造方法时, 请对改构造方法使用 @Inject, 此方式注入将是模块和构造方法解耦, 提高重用性
// 请注意, 如果参数到Model的构造方法无法提供, 编译时会报错, 请使用 @Binds 或 @Provides

/**
 * @desc : 投诉
 */

public final class ComplaintListModel_Factory implements Factory<ComplaintListModel> {
  /**
   * Source of the constructor argument.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Source of the field-injected Gson.
   */
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ComplaintListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ComplaintListModel get() {
    // Builds a fresh instance on every call; this class keeps no cached copy.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ComplaintListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first, and the fields are set afterwards because they do not exist
    // until the object does.
    ComplaintListModel instance = new ComplaintListModel(repositoryManagerProvider.get());
    ComplaintListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ComplaintListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point Dagger uses to wire the factory with its three providers.
   */
  public static ComplaintListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ComplaintListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, so mGson and mApplication stay null.
   */
  public static ComplaintListModel newComplaintListModel(IRepositoryManager repositoryManager) {
    return new ComplaintListModel(repositoryManager);
  }
}
