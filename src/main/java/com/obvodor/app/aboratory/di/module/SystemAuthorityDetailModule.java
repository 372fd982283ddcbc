/*
 * Binds SystemAuthorityDetailContract.Model to SystemAuthorityDetailModel for
 * SystemAuthorityDetailComponent, which lists this module; the binding itself creates no instance.
 */
package com.obvodor.app.aboratory.di.module;

import com.obvodor.app.aboratory.mvp.contract.SystemAuthorityDetailContract;
import com.obvodor.app.aboratory.mvp.model.SystemAuthorityDetailModel;

import dagger.Binds;
import dagger.Module;

/**
 * Maps the contract model to its concrete class.
 */
@Module
public abstract class SystemAuthorityDetailModule {

    @Binds
    abstract SystemAuthorityDetailContract.Model bindSystemAuthorityDetailModel(SystemAuthorityDetailModel model);
}
