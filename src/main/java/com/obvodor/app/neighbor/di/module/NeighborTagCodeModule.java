/*
 * Dagger module whose abstract binding makes NeighborTagCodeModel the object injected for every
 * NeighborTagCodeContract.Model request, with no provider.
 */
package com.obvodor.app.neighbor.di.module;

import com.obvodor.app.neighbor.mvp.contract.NeighborTagCodeContract;
import com.obvodor.app.neighbor.mvp.model.NeighborTagCodeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NeighborTagCodeModule {

    @Binds
    abstract NeighborTagCodeContract.Model bindNeighborTagCodeModel(NeighborTagCodeModel dataModel);
}
