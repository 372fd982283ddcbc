/*
 * Supplies SystemAuthorityModel where SystemAuthorityContract.Model is needed;
 * SystemAuthorityPresenter receives it this way but builds its permission list without it.
 */
package com.obvodor.app.aboratory.di.module;

import com.obvodor.app.aboratory.mvp.contract.SystemAuthorityContract;
import com.obvodor.app.aboratory.mvp.model.SystemAuthorityModel;

import dagger.Binds;
import dagger.Module;

/**
 * Maps the contract model to its concrete class.
 */
@Module
public abstract class SystemAuthorityModule {

    @Binds
    abstract SystemAuthorityContract.Model bindSystemAuthorityModel(SystemAuthorityModel model);
}
