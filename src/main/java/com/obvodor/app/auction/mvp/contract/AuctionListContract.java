/*
 * Declares the auction list's MVP pair; the View takes its refresh and load-more callbacks for
 * AuctionList items from USRefreshLoadMoreBaseIView.
 */
package com.obvodor.app.auction.mvp.contract;

import com.obvodor.app.app.base.USRefreshLoadMoreBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.auction.mvp.model.entity.AuctionList;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface AuctionListContract {

    interface View extends USRefreshLoadMoreBaseIView<AuctionList> {

    }

    interface Model extends IModel {
        /**
         * Returns one page selected by status, pageNum and pageSize.
         */
        Observable<BaseResponse<RecordsWrap<AuctionList>>> getAuctionList(int status, int pageNum, int pageSize);
    }
}
