/*
 * Tells Dagger to supply ComplaintListModel, built through its @Inject constructor, wherever
 * ComplaintListContract.Model is needed.
 */
package com.obvodor.app.complaint.di.module;

import com.obvodor.app.complaint.mvp.contract.ComplaintListContract;
import com.obvodor.app.complaint.mvp.model.ComplaintListModel;

import dagger.Binds;
import dagger.Module;

/**
 * @desc : 投诉
 */

@Module
public abstract class ComplaintListModule {

    @Binds
    abstract ComplaintListContract.Model bindComplaintListModel(ComplaintListModel model);
}
