/*
 * Maps AuctionListContract.Model to AuctionListModel; @Binds adds no construction code, so
 * AuctionListModel must be obtainable from the graph on its own.
 */
package com.obvodor.app.auction.di.module;

import com.obvodor.app.auction.mvp.contract.AuctionListContract;
import com.obvodor.app.auction.mvp.model.AuctionListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AuctionListModule {

    @Binds
    abstract AuctionListContract.Model bindAuctionListModel(AuctionListModel model);
}
