/*
 * Declares the MVP pair for paging through an auction's offers: the View inherits refresh and
 * load-more handling for AuctionOfferList items.
 */
package com.obvodor.app.auction.mvp.contract;

import com.obvodor.app.app.base.USRefreshLoadMoreBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.auction.mvp.model.entity.AuctionOfferList;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface AuctionOfferListContract {

    interface View extends USRefreshLoadMoreBaseIView<AuctionOfferList> {

    }

    interface Model extends IModel {

        /**
         * Same request shape as AuctionDetailContract.Model.getAuctionOfferList, returning the
         * same wrapped type.
         */
        Observable<BaseResponse<RecordsWrap<AuctionOfferList>>> getAuctionOfferList(String auctionId, int pageNum, int pageSize);

    }
}
