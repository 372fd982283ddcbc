/*
 * Dagger module used by TalentExamineResultComponent that binds the talent review Model interface
 * to TalentExamineResultModel, so requests for the interface get that class.
 */
package com.obvodor.app.mine.di.module;

import com.obvodor.app.mine.mvp.contract.TalentExamineResultContract;
import com.obvodor.app.mine.mvp.model.TalentExamineResultModel;

import dagger.Binds;
import dagger.Module;

/**
 * 人才审核结果
 */

@Module
public abstract class TalentExamineResultModule {

    @Binds
    abstract TalentExamineResultContract.Model bindTalentExamineResultModel(TalentExamineResultModel model);

}
