/*
 * Dagger module that binds the personal information Model interface to PersonalInformationModel,
 * so injection points asking for the interface get that class instead.
 */
package com.obvodor.app.mine.di.module;

import com.obvodor.app.mine.mvp.contract.PersonalInformationContract;
import com.obvodor.app.mine.mvp.model.PersonalInformationModel;

import dagger.Binds;
import dagger.Module;

/**
 * 个人资料
 */
@Module
public abstract class PersonalInformationModule {

    @Binds
    abstract PersonalInformationContract.Model bindPersonalInformationModel(PersonalInformationModel model);

}
