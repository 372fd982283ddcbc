/*
 * Dagger module that binds the feedback Model interface to FeedbackModel, so injection points
 * asking for the interface get that class.
 */
package com.obvodor.app.mine.di.module;

import com.obvodor.app.mine.mvp.contract.FeedbackContract;
import com.obvodor.app.mine.mvp.model.FeedbackModel;

import dagger.Binds;
import dagger.Module;

/**
 * 反馈页面
 */
@Module
public abstract class FeedbackModule {

    @Binds
    abstract FeedbackContract.Model bindFeedbackModel(FeedbackModel model);

}
