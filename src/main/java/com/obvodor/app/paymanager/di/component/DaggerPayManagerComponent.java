/*
 * Builds the payment component that fills a PayManager's presenter field. The Builder holds an
 * optional module, build substitutes a default PayManagerModule when none was set, and the
 * constructor copies it into the component. Each inject call asks the module for a fresh presenter
 * through the factory's static proxy and hands it to PayManager_MembersInjector, so two injections
 * receive two different presenters.
 */
package com.obvodor.app.paymanager.di.component;

import com.obvodor.app.paymanager.PayManager;
import com.obvodor.app.paymanager.PayManager_MembersInjector;
import com.obvodor.app.paymanager.di.module.PayManagerModule;
import com.obvodor.app.paymanager.di.module.PayManagerModule_ProvidePayManagerPresenterFactory;

import dagger.internal.Preconditions;

public final class DaggerPayManagerComponent implements PayManagerComponent {
  private PayManagerModule payManagerModule;

  private DaggerPayManagerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static PayManagerComponent create() {
    return new Builder().build();
  }

  private void initialize(final Builder builder) {
    this.payManagerModule = builder.payManagerModule;
  }

  @Override
  public void inject(PayManager payManager) {
    injectPayManager(payManager);
  }

  private PayManager injectPayManager(PayManager instance) {
    PayManager_MembersInjector.injectPayManagerPresenter(
        instance, PayManagerModule_ProvidePayManagerPresenterFactory.proxyProvidePayManagerPresenter(payManagerModule));
    return instance;
  }

  public static final class Builder {
    private PayManagerModule payManagerModule;

    private Builder() {}

    public PayManagerComponent build() {
      // Without this default, inject would call the provider method on a null module.
      if (payManagerModule == null) {
        this.payManagerModule = new PayManagerModule();
      }
      return new DaggerPayManagerComponent(this);
    }

    public Builder payManagerModule(PayManagerModule payManagerModule) {
      // Null is rejected here so that a null argument cannot replace the default chosen in build.
      this.payManagerModule = Preconditions.checkNotNull(payManagerModule);
      return this;
    }
  }
}
