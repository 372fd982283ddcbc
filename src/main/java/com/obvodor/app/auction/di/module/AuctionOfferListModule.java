/*
 * Lets AuctionOfferListContract.Model be injected as AuctionOfferListModel; changing the
 * implementation class means changing this parameter type.
 */
package com.obvodor.app.auction.di.module;

import com.obvodor.app.auction.mvp.contract.AuctionOfferListContract;
import com.obvodor.app.auction.mvp.model.AuctionOfferListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AuctionOfferListModule {

    @Binds
    abstract AuctionOfferListContract.Model bindAuctionOfferListModel(AuctionOfferListModel model);
}
