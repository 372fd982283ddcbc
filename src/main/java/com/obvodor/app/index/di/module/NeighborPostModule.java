/*
 * Dagger module binding NeighborPostModel to NeighborPostContract.Model; the graph must itself be
 * able to provide a NeighborPostModel.
 */
package com.obvodor.app.index.di.module;

import com.obvodor.app.index.mvp.contract.NeighborPostContract;
import com.obvodor.app.index.mvp.model.NeighborPostModel;

import dagger.Binds;
import dagger.Module;

@Module
//构建NeighborPostModule时,将NeighborPostModel传入
public abstract class NeighborPostModule {

    @Binds
    abstract NeighborPostContract.Model bindNeighborPostModel(NeighborPostModel model);
}
