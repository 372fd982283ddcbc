/*
 * Maps UserChangeContract.Model onto UserChangeModel for UserChangeComponent, which lists this
 * module; Dagger checks the pairing at compile time.
 */
package com.obvodor.app.aboratory.di.module;

import com.obvodor.app.aboratory.mvp.contract.UserChangeContract;
import com.obvodor.app.aboratory.mvp.model.UserChangeModel;

import dagger.Binds;
import dagger.Module;

/**
 * Maps the contract model to its concrete class.
 */
@Module
public abstract class UserChangeModule {

    @Binds
    abstract UserChangeContract.Model bindUserChangeModel(UserChangeModel model);
}
