/*
 * Dagger module whose abstract binding makes PostNowCommunityModel the object injected for every
 * PostNowCommunityContract.Model request, with no provider.
 */
package com.obvodor.app.neighbor.di.module;

import com.obvodor.app.neighbor.mvp.contract.PostNowCommunityContract;
import com.obvodor.app.neighbor.mvp.model.PostNowCommunityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PostNowCommunityModule {

    @Binds
    abstract PostNowCommunityContract.Model bindPostNowCommunityModel(PostNowCommunityModel dataModel);
}
