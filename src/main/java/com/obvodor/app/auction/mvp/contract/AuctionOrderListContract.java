/*
 * Declares the auction order list's MVP pair: paged AuctionOrderList loading through
 * USRefreshLoadMoreBaseIView, plus a signedIn request per order.
 */
package com.obvodor.app.auction.mvp.contract;

import com.obvodor.app.app.base.USRefreshLoadMoreBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.auction.mvp.model.entity.AuctionOrderList;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface AuctionOrderListContract {

    interface View extends USRefreshLoadMoreBaseIView<AuctionOrderList> {

        /**
         * The Model call takes only the order id, so the caller must keep the row position itself
         * to pass it to this callback.
         */
        void signedInSuccess(int position);
    }

    interface Model extends IModel {
        Observable<BaseResponse<RecordsWrap<AuctionOrderList>>> getAuctionOrderList(int status, int pageNum, int pageSize);

        Observable<BaseResponse> signedIn(String orderId);
    }
}
