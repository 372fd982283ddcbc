/*
 * Maps AuctionOrderListContract.Model onto AuctionOrderListModel for the fragment graph; the
 * abstract method is never called at runtime.
 */
package com.obvodor.app.auction.di.module;

import com.obvodor.app.auction.mvp.contract.AuctionOrderListContract;
import com.obvodor.app.auction.mvp.model.AuctionOrderListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AuctionOrderListModule {

    @Binds
    abstract AuctionOrderListContract.Model bindAuctionOrderListModel(AuctionOrderListModel model);
}
