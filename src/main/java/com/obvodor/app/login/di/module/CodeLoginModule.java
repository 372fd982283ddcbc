/*
 * Dagger module that makes CodeLoginModel the object supplied for CodeLoginContract.Model, built
 * through that class's @Inject constructor.
 */
package com.obvodor.app.login.di.module;

import com.obvodor.app.login.mvp.contract.CodeLoginContract;
import com.obvodor.app.login.mvp.model.CodeLoginModel;

import dagger.Binds;

@dagger.Module
public abstract class CodeLoginModule {

    @Binds
    abstract CodeLoginContract.Model bindCodeLoginModel(CodeLoginModel model);
}
