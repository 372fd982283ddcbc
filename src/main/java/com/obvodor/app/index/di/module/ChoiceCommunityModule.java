/*
 * Tells Dagger to supply ChoiceCommunityModel wherever ChoiceCommunityContract.Model is requested,
 * without a written provider method.
 */
package com.obvodor.app.index.di.module;

import com.obvodor.app.index.mvp.contract.ChoiceCommunityContract;
import com.obvodor.app.index.mvp.model.ChoiceCommunityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChoiceCommunityModule {

    @Binds
    abstract ChoiceCommunityContract.Model bindChoiceCommunityModel(ChoiceCommunityModel model);

}
