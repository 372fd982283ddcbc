/*
 * Declares the auction screen's MVP pair: the Model returns Observables of BaseResponse-wrapped
 * results, and the View receives them, with a fail callback only for the deal list, not for the
 * community lookup.
 */
package com.obvodor.app.auction.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.auction.mvp.model.entity.AuctionTradeRecord;
import com.obvodor.app.notice.mvp.model.entity.CurrentCommunityEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface AuctionContract {

    interface View extends USBaseIView {

        /**
         * Receives the records list; its counterpart getAuctionDealListFail carries no error
         * detail.
         */
        void getAuctionDealListSuccess(List<AuctionTradeRecord> list);

        void getAuctionDealListFail();

        void currentCommunitySuc(CurrentCommunityEntity currentCommunityEntity);
    }

    interface Model extends IModel {

        Observable<BaseResponse<RecordsWrap<AuctionTradeRecord>>> getAuctionDealList(int pageNum, int pageSize);

        Observable<BaseResponse<CurrentCommunityEntity>> getCurrentCommunity();
    }
}
