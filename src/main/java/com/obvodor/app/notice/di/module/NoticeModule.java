/*
 * Whenever the notice graph needs a NoticeContract.Model, Dagger supplies the injectable
 * NoticeModel.
 */
package com.obvodor.app.notice.di.module;

import com.obvodor.app.notice.mvp.contract.NoticeContract;
import com.obvodor.app.notice.mvp.model.NoticeModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds NoticeModel as NoticeContract.Model.
 */
@Module
public abstract class NoticeModule {

    @Binds
    abstract NoticeContract.Model bindNoticeModel(NoticeModel model);
}
