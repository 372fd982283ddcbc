/*
 * Dagger module that binds PostListModel as the implementation supplied wherever
 * PostListContract.Model is injected.
 */
package com.obvodor.app.neighbor.di.module;

import com.obvodor.app.neighbor.mvp.contract.PostListContract;
import com.obvodor.app.neighbor.mvp.model.PostListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PostListModule {

    @Binds
    abstract PostListContract.Model bindPostListModel(PostListModel dataModel);
}
