/*
 * Resolves ShowFunctionContract.Model to ShowFunctionModel; swapping the model class only needs
 * this parameter type changed, not the presenter.
 */
package com.obvodor.app.aboratory.di.module;

import com.obvodor.app.aboratory.mvp.contract.ShowFunctionContract;
import com.obvodor.app.aboratory.mvp.model.ShowFunctionModel;

import dagger.Binds;
import dagger.Module;

/**
 * Maps the contract model to its concrete class.
 */
@Module
public abstract class ShowFunctionModule {

    @Binds
    abstract ShowFunctionContract.Model bindShowFunctionModel(ShowFunctionModel model);
}
