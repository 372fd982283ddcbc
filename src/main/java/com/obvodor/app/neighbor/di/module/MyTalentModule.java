/*
 * Dagger module that binds MyTalentModel as the implementation supplied wherever
 * MyTalentContract.Model is injected.
 */
package com.obvodor.app.neighbor.di.module;

import com.obvodor.app.neighbor.mvp.contract.MyTalentContract;
import com.obvodor.app.neighbor.mvp.model.MyTalentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyTalentModule {

    @Binds
    abstract MyTalentContract.Model bindMyTalentModel(MyTalentModel dataModel);
}
