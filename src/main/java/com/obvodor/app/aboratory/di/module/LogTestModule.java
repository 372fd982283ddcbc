/*
 * Tells Dagger that a LogTestModel satisfies every request for LogTestContract.Model in a
 * component that lists this module.
 */
package com.obvodor.app.aboratory.di.module;

import com.obvodor.app.aboratory.mvp.contract.LogTestContract;
import com.obvodor.app.aboratory.mvp.model.LogTestModel;

import dagger.Binds;
import dagger.Module;

/**
 * Maps the contract model to its concrete class.
 */
@Module
public abstract class LogTestModule {

    @Binds
    abstract LogTestContract.Model bindLogTestModel(LogTestModel model);
}
