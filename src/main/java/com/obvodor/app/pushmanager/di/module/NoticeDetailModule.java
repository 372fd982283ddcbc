/*
 * Tells Dagger to supply NoticeDetailModel wherever the screen's contract model is requested,
 * building it through its injected constructor.
 */
package com.obvodor.app.pushmanager.di.module;

import com.obvodor.app.pushmanager.mvp.contract.NoticeDetailContract;
import com.obvodor.app.pushmanager.mvp.model.NoticeDetailModel;

import dagger.Binds;
import dagger.Module;

/**
 * Maps the contract model to its concrete class.
 */
@Module
public abstract class NoticeDetailModule {

    @Binds
    abstract NoticeDetailContract.Model bindNoticeDetailModel(NoticeDetailModel model);
}
