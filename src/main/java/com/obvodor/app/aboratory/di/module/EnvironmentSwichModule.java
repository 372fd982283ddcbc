/*
 * Wherever the component needs EnvironmentSwichContract.Model, Dagger supplies
 * EnvironmentSwichModel instead; the abstract method is never called at runtime.
 */
package com.obvodor.app.aboratory.di.module;

import com.obvodor.app.aboratory.mvp.contract.EnvironmentSwichContract;
import com.obvodor.app.aboratory.mvp.model.EnvironmentSwichModel;

import dagger.Binds;
import dagger.Module;

/**
 * Maps the contract model to its concrete class.
 */
@Module
public abstract class EnvironmentSwichModule {

    @Binds
    abstract EnvironmentSwichContract.Model bindEnvironmentSwichModel(EnvironmentSwichModel model);
}
