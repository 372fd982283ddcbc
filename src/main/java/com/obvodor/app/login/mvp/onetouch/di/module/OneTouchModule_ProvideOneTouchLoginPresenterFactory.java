/*
 * Wraps OneTouchModule's provider method as a Factory. get() and provideInstance both go through
 * proxyProvideOneTouchLoginPresenter, which calls the module and rejects a null result.
 */
package com.obvodor.app.login.mvp.onetouch.di.module;

import com.obvodor.app.login.mvp.onetouch.OneTouchLoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneTouchModule_ProvideOneTouchLoginPresenterFactory implements Factory<OneTouchLoginPresenter> {
    /**
     * Only get() uses this field; the static methods take the module as a parameter instead.
     */
    private final OneTouchModule module;

    public OneTouchModule_ProvideOneTouchLoginPresenterFactory(OneTouchModule module) {
        this.module = module;
    }

    @Override
    public OneTouchLoginPresenter get() {
        return provideInstance(module);
    }

    public static OneTouchLoginPresenter provideInstance(OneTouchModule module){
        return proxyProvideOneTouchLoginPresenter(module);
    }

    public static OneTouchModule_ProvideOneTouchLoginPresenterFactory create(OneTouchModule module){
        return new OneTouchModule_ProvideOneTouchLoginPresenterFactory(module);
    }

    /**
     * Throws a NullPointerException with the given message if the module returns null; the module
     * shown returns a new object on every call.
     */
    public static OneTouchLoginPresenter proxyProvideOneTouchLoginPresenter(OneTouchModule instance) {
        return Preconditions.checkNotNull(instance.provideOneTouchLoginPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
