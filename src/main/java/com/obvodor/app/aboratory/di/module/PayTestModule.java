/*
 * Binds PayTestContract.Model to PayTestModel, so the presenter's constructor receives the
 * concrete model through its contract type.
 */
package com.obvodor.app.aboratory.di.module;

import com.obvodor.app.aboratory.mvp.contract.PayTestContract;
import com.obvodor.app.aboratory.mvp.model.PayTestModel;

import dagger.Binds;
import dagger.Module;

/**
 * Maps the contract model to its concrete class.
 */
@Module
public abstract class PayTestModule {

    @Binds
    abstract PayTestContract.Model bindPayTestModel(PayTestModel model);
}
