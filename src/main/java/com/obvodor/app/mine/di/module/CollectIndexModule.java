/*
 * Dagger module that binds the collection screen's Model interface to CollectIndexModel, so
 * requests for the interface receive that implementation.
 */
package com.obvodor.app.mine.di.module;

import com.obvodor.app.mine.mvp.contract.CollectIndexContract;
import com.obvodor.app.mine.mvp.model.CollectIndexModel;

import dagger.Binds;
import dagger.Module;

/**
 * 我的收藏
 */
@Module
public abstract class CollectIndexModule {

    @Binds
    abstract CollectIndexContract.Model bindCollectIndexModel(CollectIndexModel model);

}
