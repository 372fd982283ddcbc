/*
 * Tells Dagger to supply ComplaintAddModel, built through its @Inject constructor, wherever
 * ComplaintAddContract.Model is needed.
 */
package com.obvodor.app.complaint.di.module;

import com.obvodor.app.complaint.mvp.contract.ComplaintAddContract;
import com.obvodor.app.complaint.mvp.model.ComplaintAddModel;

import dagger.Binds;
import dagger.Module;

/**
 * @desc : 投诉建议添加
 */

@Module
public abstract class ComplaintAddModule {

    @Binds
    abstract ComplaintAddContract.Model bindComplaintAddModel(ComplaintAddModel model);
}
