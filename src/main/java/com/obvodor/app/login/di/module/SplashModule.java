/*
 * Dagger module that answers requests for SplashContract.Model with a SplashModel, built by its
 * @Inject constructor.
 */
package com.obvodor.app.login.di.module;

import com.obvodor.app.login.mvp.contract.SplashContract;
import com.obvodor.app.login.mvp.model.SplashModel;

import dagger.Binds;

@dagger.Module
public abstract class SplashModule {

    @Binds
    abstract SplashContract.Model bindSplashModel(SplashModel model);
}
