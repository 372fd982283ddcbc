/*
 * Creates MessageSetModel objects for the dependency graph: the repository manager goes into the
 * constructor, and the Gson and Application fields are then filled through
 * MessageSetModel_MembersInjector. Each get() asks all three providers again and returns a new
 * model, because this factory keeps no built instance.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageSetModel_Factory implements Factory<MessageSetModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageSetModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MessageSetModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MessageSetModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object has to exist before its fields can be assigned, so constructor injection always
    // comes before the two field writes.
    MessageSetModel instance = new MessageSetModel(repositoryManagerProvider.get());
    MessageSetModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MessageSetModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Only stores the three providers; nothing is resolved until get() runs.
  public static MessageSetModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MessageSetModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Skips field injection, so mGson and mApplication remain null on the model returned here.
  public static MessageSetModel newMessageSetModel(IRepositoryManager repositoryManager) {
    return new MessageSetModel(repositoryManager);
  }
}
