/*
 * Supplies PayManagerPresenter; the provider method has no scope, so each request builds a new
 * presenter.
 */
package com.obvodor.app.paymanager.di.module;

import com.obvodor.app.paymanager.PayManagerPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PayManagerModule {

    @Provides
    PayManagerPresenter providePayManagerPresenter() {
        return new PayManagerPresenter();
    }
}
