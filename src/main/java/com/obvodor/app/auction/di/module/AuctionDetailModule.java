/*
 * Tells Dagger to satisfy AuctionDetailContract.Model with AuctionDetailModel, which Dagger must
 * be able to construct itself.
 */
package com.obvodor.app.auction.di.module;

import com.obvodor.app.auction.mvp.contract.AuctionDetailContract;
import com.obvodor.app.auction.mvp.model.AuctionDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AuctionDetailModule {

    @Binds
    abstract AuctionDetailContract.Model bindAuctionDetailModel(AuctionDetailModel model);
}
