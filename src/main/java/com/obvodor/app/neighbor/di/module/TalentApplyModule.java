/*
 * Dagger module that binds TalentApplyModel to TalentApplyContract.Model, so injection of that
 * contract type yields this model.
 */
package com.obvodor.app.neighbor.di.module;

import com.obvodor.app.neighbor.mvp.contract.TalentApplyContract;
import com.obvodor.app.neighbor.mvp.model.TalentApplyModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TalentApplyModule {

    @Binds
    abstract TalentApplyContract.Model bindTalentApplyModel(TalentApplyModel dataModel);
}
