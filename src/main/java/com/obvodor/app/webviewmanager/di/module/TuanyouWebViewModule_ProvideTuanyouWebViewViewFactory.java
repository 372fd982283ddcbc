/*
 * Produces the Tuanyou View for Dagger. get() calls the module's provider, which returns the View
 * stored when the module was constructed, and fails on a null result.
 */
package com.obvodor.app.webviewmanager.di.module;

import com.obvodor.app.webviewmanager.mvp.contract.TuanyouWebViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TuanyouWebViewModule_ProvideTuanyouWebViewViewFactory implements Factory<TuanyouWebViewContract.View> {
    private final TuanyouWebViewModule module;

    public TuanyouWebViewModule_ProvideTuanyouWebViewViewFactory(TuanyouWebViewModule module) {
        this.module = module;
    }

    @Override
    public TuanyouWebViewContract.View get() {
        // Returns the same View object on every call, because the module holds it in one field and
        // never reassigns it.
        return provideInstance(module);
    }

    public static TuanyouWebViewContract.View provideInstance(TuanyouWebViewModule module) {
        return proxyProvideTuanyouWebViewView(module);
    }

    public static TuanyouWebViewModule_ProvideTuanyouWebViewViewFactory create(TuanyouWebViewModule module) {
        return new TuanyouWebViewModule_ProvideTuanyouWebViewViewFactory(module);
    }

    public static TuanyouWebViewContract.View proxyProvideTuanyouWebViewView(TuanyouWebViewModule instance) {
        // A module built with a null View makes this throw NullPointerException, with the message
        // below, on the first request.
        return Preconditions.checkNotNull(
                instance.provideTuanyouWebViewView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
