/*
 * Dagger module that binds TalentModel as the implementation supplied wherever
 * TalentContract.Model is injected.
 */
package com.obvodor.app.neighbor.di.module;

import com.obvodor.app.neighbor.mvp.contract.TalentContract;
import com.obvodor.app.neighbor.mvp.model.TalentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TalentModule {

    @Binds
    abstract TalentContract.Model bindTalentModel(TalentModel dataModel);
}
