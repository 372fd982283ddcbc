/*
 * Maps AuctionStarContract.Model to AuctionStarModel; the return type is the key that other
 * objects request.
 */
package com.obvodor.app.auction.di.module;

import com.obvodor.app.auction.mvp.contract.AuctionStarContract;
import com.obvodor.app.auction.mvp.model.AuctionStarModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AuctionStarModule {

    @Binds
    abstract AuctionStarContract.Model bindAuctionStarModel(AuctionStarModel model);
}
