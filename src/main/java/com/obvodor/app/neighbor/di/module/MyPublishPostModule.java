/*
 * Dagger module that binds MyPublishPostModel to MyPublishPostContract.Model, so injection of that
 * contract type yields this model.
 */
package com.obvodor.app.neighbor.di.module;

import com.obvodor.app.neighbor.mvp.contract.MyPublishPostContract;
import com.obvodor.app.neighbor.mvp.model.MyPublishPostModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyPublishPostModule {

    @Binds
    abstract MyPublishPostContract.Model bindMyPublishPostModel(MyPublishPostModel dataModel);
}
