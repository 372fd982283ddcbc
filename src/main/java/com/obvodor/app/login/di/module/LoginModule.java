/*
 * Dagger module that answers requests for LoginContract.Model with a LoginModel, created through
 * its @Inject constructor.
 */
package com.obvodor.app.login.di.module;

import com.obvodor.app.login.mvp.contract.LoginContract;
import com.obvodor.app.login.mvp.model.LoginModel;

import dagger.Binds;

@dagger.Module
public abstract class LoginModule {

    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);
}
