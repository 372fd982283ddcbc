/*
 * Creates AddressManagerModel instances. get delegates to provideInstance, which builds the model
 * with the repository manager and then sets the Gson and Application fields through the members
 * injector, so the model it returns is filled. create wraps the three providers, while
 * newAddressManagerModel only constructs the model and leaves both fields null.
 */
package com.obvodor.app.address.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressManagerModel_Factory implements Factory<AddressManagerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddressManagerModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddressManagerModel get() {
    // Each get builds a new model and calls every provider once, so whether calls share anything
    // depends on those providers' scopes.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AddressManagerModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection runs first and field injection after it, so both fields are still null
    // inside the constructor.
    AddressManagerModel instance = new AddressManagerModel(repositoryManagerProvider.get());
    AddressManagerModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddressManagerModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddressManagerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddressManagerModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication stay null until they are injected separately.
   */
  public static AddressManagerModel newAddressManagerModel(IRepositoryManager repositoryManager) {
    return new AddressManagerModel(repositoryManager);
  }
}
