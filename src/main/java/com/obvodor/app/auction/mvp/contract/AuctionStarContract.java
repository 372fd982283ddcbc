/*
 * Declares the MVP pair for the list fetched by getAuctionStarList, which reuses
 * AuctionListContract's AuctionList item type and refresh and load-more View.
 */
package com.obvodor.app.auction.mvp.contract;

import com.obvodor.app.app.base.USRefreshLoadMoreBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.auction.mvp.model.entity.AuctionList;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface AuctionStarContract {

    interface View extends USRefreshLoadMoreBaseIView<AuctionList> {

    }

    interface Model extends IModel {
        /**
         * Unlike getAuctionList, takes no status, only page parameters.
         */
        Observable<BaseResponse<RecordsWrap<AuctionList>>> getAuctionStarList(int pageNum, int pageSize);
    }
}
