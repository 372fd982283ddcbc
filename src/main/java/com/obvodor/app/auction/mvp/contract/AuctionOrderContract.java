/*
 * Empty MVP pair for the auction order screen; neither side declares any methods.
 */
package com.obvodor.app.auction.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface AuctionOrderContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
