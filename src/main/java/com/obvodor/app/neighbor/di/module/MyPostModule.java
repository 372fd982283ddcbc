/*
 * Dagger module that binds MyPostModel as the implementation supplied wherever
 * MyPostContract.Model is injected.
 */
package com.obvodor.app.neighbor.di.module;

import com.obvodor.app.neighbor.mvp.contract.MyPostContract;
import com.obvodor.app.neighbor.mvp.model.MyPostModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyPostModule {

    @Binds
    abstract MyPostContract.Model bindMyPostModel(MyPostModel dataModel);
}
