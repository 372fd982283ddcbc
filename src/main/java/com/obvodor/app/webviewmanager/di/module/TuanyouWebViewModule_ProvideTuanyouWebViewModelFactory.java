/*
 * Produces the Tuanyou Model for Dagger. Each call to get() asks modelProvider for a
 * TuanyouWebViewModel, passes it through the module's provider method, and rejects a null result.
 * The static create, provideInstance and proxy methods let callers build the factory or obtain a
 * value without holding a factory instance.
 */
package com.obvodor.app.webviewmanager.di.module;

import com.obvodor.app.webviewmanager.mvp.contract.TuanyouWebViewContract;
import com.obvodor.app.webviewmanager.mvp.model.TuanyouWebViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TuanyouWebViewModule_ProvideTuanyouWebViewModelFactory implements Factory<TuanyouWebViewContract.Model> {
    private final TuanyouWebViewModule module;

    private final Provider<TuanyouWebViewModel> modelProvider;

    public TuanyouWebViewModule_ProvideTuanyouWebViewModelFactory(TuanyouWebViewModule module, Provider<TuanyouWebViewModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public TuanyouWebViewContract.Model get() {
        // Does not cache anything: each call goes through modelProvider.get(), so any reuse
        // depends on what that provider returns.
        return provideInstance(module, modelProvider);
    }

    public static TuanyouWebViewContract.Model provideInstance(
            TuanyouWebViewModule module, Provider<TuanyouWebViewModel> modelProvider) {
        return proxyProvideTuanyouWebViewModel(module, modelProvider.get());
    }

    public static TuanyouWebViewModule_ProvideTuanyouWebViewModelFactory create(
            TuanyouWebViewModule module, Provider<TuanyouWebViewModel> modelProvider) {
        return new TuanyouWebViewModule_ProvideTuanyouWebViewModelFactory(module, modelProvider);
    }

    public static TuanyouWebViewContract.Model proxyProvideTuanyouWebViewModel(
            TuanyouWebViewModule instance, TuanyouWebViewModel model) {
        // Throws NullPointerException with this message if the module returns null, since the
        // binding is not marked @Nullable.
        return Preconditions.checkNotNull(
                instance.provideTuanyouWebViewModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
