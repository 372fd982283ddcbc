/*
 * Tells Dagger that a request for GuardContract.Model is met by the injectable GuardModel, with no
 * hand-written provider method.
 */
package com.obvodor.app.guard.di.module;

import com.obvodor.app.guard.mvp.contract.GuardContract;
import com.obvodor.app.guard.mvp.model.GuardModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GuardModule {
    @Binds
    abstract GuardContract.Model bindGuardModel(GuardModel model);
}
