/*
 * Supplies AddAddressModel whenever the component needs an AddAddressContract.Model.
 */
package com.obvodor.app.address.di.module;

import com.obvodor.app.address.mvp.contract.AddAddressContract;
import com.obvodor.app.address.mvp.model.AddAddressModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddAddressModule {

    @Binds
    abstract AddAddressContract.Model bindAddAddressModel(AddAddressModel model);
}
