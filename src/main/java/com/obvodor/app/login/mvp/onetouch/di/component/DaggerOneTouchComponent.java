/*
 * Builds a component that fills an OneTouchLoginManager with a presenter made by OneTouchModule.
 * builder() and create() both go through Builder.build(), which falls back to a new default module
 * when none was set. inject() passes that module to the factory's static proxy and hands the
 * result to the manager's members injector. Each inject call asks the module again, so every
 * injected manager gets its own presenter object.
 */
package com.obvodor.app.login.mvp.onetouch.di.component;

import com.obvodor.app.login.mvp.onetouch.OneTouchLoginManager;
import com.obvodor.app.login.mvp.onetouch.OneTouchLoginManager_MembersInjector;
import com.obvodor.app.login.mvp.onetouch.di.module.OneTouchModule;
import com.obvodor.app.login.mvp.onetouch.di.module.OneTouchModule_ProvideOneTouchLoginPresenterFactory;

import dagger.internal.Preconditions;

public final class DaggerOneTouchComponent implements OneTouchComponent {
    /**
     * Copied once from the Builder in initialize; build() guarantees it is non-null by then.
     */
    private OneTouchModule oneTouchModule;

    private DaggerOneTouchComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static OneTouchComponent create() {
        return new Builder().build();
    }

    private void initialize(final Builder builder) {
        this.oneTouchModule = builder.oneTouchModule;
    }

    @Override
    public void inject(OneTouchLoginManager oneTouchLoginManager) {
        injectOneTouchLoginManager(oneTouchLoginManager);
    }

    private OneTouchLoginManager injectOneTouchLoginManager(OneTouchLoginManager instance) {
        OneTouchLoginManager_MembersInjector.injectOneTouchLoginPresenter(instance, OneTouchModule_ProvideOneTouchLoginPresenterFactory.proxyProvideOneTouchLoginPresenter(oneTouchModule));
        return instance;
    }

    public static final class Builder {
        private OneTouchModule oneTouchModule;

        private Builder() {
        }

        public OneTouchComponent build() {
            // Without this default, inject would call the provider method on a null module and
            // fail there with a NullPointerException.
            if (oneTouchModule == null) {
                this.oneTouchModule = new OneTouchModule();
            }
            return new DaggerOneTouchComponent(this);
        }

        public Builder oneTouchModule(OneTouchModule oneTouchModule) {
            this.oneTouchModule = Preconditions.checkNotNull(oneTouchModule);
            return this;
        }
    }
}
