/*
 * Binds PayBondContract.Model to PayBondModel so the interface can be injected in
 * PayBondComponent's graph.
 */
package com.obvodor.app.auction.di.module;

import com.obvodor.app.auction.mvp.contract.PayBondContract;
import com.obvodor.app.auction.mvp.model.PayBondModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PayBondModule {

    @Binds
    abstract PayBondContract.Model bindPayBondModel(PayBondModel model);
}
