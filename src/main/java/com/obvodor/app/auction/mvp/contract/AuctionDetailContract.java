/*
 * Defines the auction detail screen's MVP pair: the Model issues per-auction requests that return
 * Observables of BaseResponse, and each View method reports one outcome.
 */
package com.obvodor.app.auction.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.auction.mvp.model.entity.AuctionDetail;
import com.obvodor.app.auction.mvp.model.entity.AuctionOfferList;
import com.obvodor.app.auction.mvp.model.entity.MaxOffer;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface AuctionDetailContract {

    interface View extends USBaseIView {

        void getAuctionDetailSuccess(AuctionDetail detail);

        void getMaxOfferSuccess(MaxOffer maxOffer);

        void auctionStarSuccess(boolean offer);

        void getAuctionOfferListSuccess(List<AuctionOfferList> list);

        void getAuctionOfferListFail();

        /**
         * Bidding reports only success or failure with no payload, matching auctionOffer's untyped
         * BaseResponse.
         */
        void auctionOfferSuccess();

        void auctionOfferFail();
    }

    /**
     * Every method needs the auction id as a String; the bid amount is an int, so bids are whole
     * numbers, and offer-list paging takes pageNum and pageSize.
     */
    interface Model extends IModel {

        //出价
        Observable<BaseResponse> auctionOffer(String auctionId, int amount);

        //拍品详情
        Observable<BaseResponse<AuctionDetail>> getAuctionDetail(String auctionId);

        //当前最高价
        Observable<BaseResponse<MaxOffer>> getMaxOffer(String auctionId);

        //收藏
        Observable<BaseResponse> auctionStar(String auctionId, boolean offer);

        //拍品出价列表
        Observable<BaseResponse<RecordsWrap<AuctionOfferList>>> getAuctionOfferList(String auctionId, int pageNum, int pageSize);

    }
}
