/*
 * Supplies AddressManagerModel whenever the component needs an AddressManagerContract.Model.
 */
package com.obvodor.app.address.di.module;

import com.obvodor.app.address.mvp.contract.AddressManagerContract;
import com.obvodor.app.address.mvp.model.AddressManagerModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddressManagerModule {

    @Binds
    abstract AddressManagerContract.Model bindAddressManagerModel(AddressManagerModel model);
}
