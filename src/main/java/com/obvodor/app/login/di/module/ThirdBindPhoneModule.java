/*
 * Dagger module that supplies ThirdBindPhoneModel wherever ThirdBindPhoneContract.Model is
 * requested, constructing it through its @Inject constructor.
 */
package com.obvodor.app.login.di.module;

import com.obvodor.app.login.mvp.contract.ThirdBindPhoneContract;
import com.obvodor.app.login.mvp.model.ThirdBindPhoneModel;

import dagger.Binds;

@dagger.Module
public abstract class ThirdBindPhoneModule {

    @Binds
    abstract ThirdBindPhoneContract.Model bindThirdBindPhoneModel(ThirdBindPhoneModel model);
}
