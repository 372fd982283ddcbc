/*
 * Aliases WebViewTestContract.Model to WebViewTestModel; Dagger checks the pairing at compile time
 * and never calls this method.
 */
package com.obvodor.app.aboratory.di.module;

import com.obvodor.app.aboratory.mvp.contract.WebViewTestContract;
import com.obvodor.app.aboratory.mvp.model.WebViewTestModel;

import dagger.Binds;
import dagger.Module;

/**
 * Maps the contract model to its concrete class.
 */
@Module
public abstract class WebViewTestModule {

    @Binds
    abstract WebViewTestContract.Model bindWebViewTestModel(WebViewTestModel model);
}
