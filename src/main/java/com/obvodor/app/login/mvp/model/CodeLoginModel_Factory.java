/*
 * Dagger factory that builds a CodeLoginModel on demand. It calls the constructor with the
 * repository manager, then sets the Gson and Application fields through
 * CodeLoginModel_MembersInjector. Its providers are fixed at creation and read on every get.
 */
package com.obvodor.app.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeLoginModel_Factory implements Factory<CodeLoginModel> {
  /**
   * Gives the constructor argument, and is read again on each get.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CodeLoginModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CodeLoginModel get() {
    // Builds a fresh model on every call. The factory keeps no instance of its own.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CodeLoginModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first and the fields are set after it, so mGson and mApplication are
    // still null inside the constructor and it must not use them.
    CodeLoginModel instance = new CodeLoginModel(repositoryManagerProvider.get());
    CodeLoginModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CodeLoginModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point equal to the constructor, taking the same three providers in the same
   * order.
   */
  public static CodeLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CodeLoginModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model with the repository manager alone. Its mGson and mApplication stay null
   * unless something injects them afterwards.
   */
  public static CodeLoginModel newCodeLoginModel(IRepositoryManager repositoryManager) {
    return new CodeLoginModel(repositoryManager);
  }
}
