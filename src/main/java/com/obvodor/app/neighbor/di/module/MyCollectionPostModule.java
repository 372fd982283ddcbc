/*
 * Dagger module whose abstract binding makes MyCollectionPostModel the object injected for every
 * MyCollectionPostContract.Model request, with no provider.
 */
package com.obvodor.app.neighbor.di.module;

import com.obvodor.app.neighbor.mvp.contract.MyCollectionPostContract;
import com.obvodor.app.neighbor.mvp.model.MyCollectionPostModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyCollectionPostModule {

    @Binds
    abstract MyCollectionPostContract.Model bindMyCollectionPostModel(MyCollectionPostModel dataModel);
}
