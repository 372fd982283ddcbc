/*
 * Aliases AppLinkArouterContract.Model to AppLinkArouterModel, so presenters that ask for the
 * contract type get the concrete model.
 */
package com.obvodor.app.aboratory.di.module;

import com.obvodor.app.aboratory.mvp.contract.AppLinkArouterContract;
import com.obvodor.app.aboratory.mvp.model.AppLinkArouterModel;

import dagger.Binds;
import dagger.Module;

/**
 * Maps the contract model to its concrete class.
 */
@Module
public abstract class AppLinkArouterModule {

    @Binds
    abstract AppLinkArouterContract.Model bindAppLinkArouterModel(AppLinkArouterModel model);
}
