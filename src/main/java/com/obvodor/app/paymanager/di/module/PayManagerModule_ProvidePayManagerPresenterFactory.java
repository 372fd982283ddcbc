/*
 * Wraps PayManagerModule as a Factory for PayManagerPresenter. get and provideInstance both end in
 * proxyProvidePayManagerPresenter, which calls the module's provider method and fails with the
 * given message if it returns null, so callers receive a non-null presenter or an exception.
 */
package com.obvodor.app.paymanager.di.module;

import com.obvodor.app.paymanager.PayManagerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayManagerModule_ProvidePayManagerPresenterFactory
    implements Factory<PayManagerPresenter> {
  private final PayManagerModule module;

  public PayManagerModule_ProvidePayManagerPresenterFactory(PayManagerModule module) {
    this.module = module;
  }

  @Override
  public PayManagerPresenter get() {
    return provideInstance(module);
  }

  public static PayManagerPresenter provideInstance(PayManagerModule module) {
    return proxyProvidePayManagerPresenter(module);
  }

  public static PayManagerModule_ProvidePayManagerPresenterFactory create(PayManagerModule module) {
    return new PayManagerModule_ProvidePayManagerPresenterFactory(module);
  }

  /**
   * DaggerPayManagerComponent calls this directly, with no factory instance.
   */
  public static PayManagerPresenter proxyProvidePayManagerPresenter(PayManagerModule instance) {
    return Preconditions.checkNotNull(
        instance.providePayManagerPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
