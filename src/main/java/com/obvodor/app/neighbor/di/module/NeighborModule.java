/*
 * Dagger module that binds NeighborModel as the implementation supplied wherever
 * NeighborContract.Model is injected.
 */
package com.obvodor.app.neighbor.di.module;

import com.obvodor.app.neighbor.mvp.contract.NeighborContract;
import com.obvodor.app.neighbor.mvp.model.NeighborModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NeighborModule {

    @Binds
    abstract NeighborContract.Model bindNeighborModel(NeighborModel dataModel);
}
