/*
 * Every call that UserTestPresenter makes through mModel goes to the UserTestModel this binding
 * supplies for UserTestContract.Model.
 */
package com.obvodor.app.aboratory.di.module;

import com.obvodor.app.aboratory.mvp.contract.UserTestContract;
import com.obvodor.app.aboratory.mvp.model.UserTestModel;

import dagger.Binds;
import dagger.Module;

/**
 * Maps the contract model to its concrete class.
 */
@Module
public abstract class UserTestModule {

    @Binds
    abstract UserTestContract.Model bindUserTestModel(UserTestModel model);
}
