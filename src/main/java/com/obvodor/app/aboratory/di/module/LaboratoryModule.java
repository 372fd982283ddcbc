/*
 * Dagger reads this abstract @Binds method only at compile time, to answer
 * LaboratoryContract.Model requests with a LaboratoryModel.
 */
package com.obvodor.app.aboratory.di.module;

import com.obvodor.app.aboratory.mvp.contract.LaboratoryContract;
import com.obvodor.app.aboratory.mvp.model.LaboratoryModel;

import dagger.Binds;
import dagger.Module;

/**
 * Maps the contract model to its concrete class.
 */
@Module
public abstract class LaboratoryModule {

    @Binds
    abstract LaboratoryContract.Model bindLaboratoryModel(LaboratoryModel model);
}
