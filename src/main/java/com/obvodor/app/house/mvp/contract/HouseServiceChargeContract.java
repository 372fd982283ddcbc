/*
 * MVP contract for paying a house service charge: the Model loads the charge detail for a houseId,
 * requests PayInfo for an amount and pay type, and queries the PayResult by order code. The View
 * gets success and failure callbacks for paying and for the result check, but only a success
 * callback for the detail.
 */
package com.obvodor.app.house.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.auction.mvp.model.entity.PayInfo;
import com.obvodor.app.auction.mvp.model.entity.PayResult;
import com.obvodor.app.house.mvp.model.entity.HouseServiceChargeDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface HouseServiceChargeContract {
    interface View extends IView{
        void payGoodsFail();
        void payGoodsSuccess(PayInfo info);

        void payResultFail();
        void payResultSuccess(PayResult payResult);

        void getHouseServiceChargeDetailSuccess(HouseServiceChargeDetail houseServiceChargeDetail);


    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如：是否使用缓存
    interface Model extends IModel {
        /**
         * The amount travels as a double and payType as an int, unlike the string arguments
         * elsewhere.
         */
        Observable<BaseResponse<PayInfo>> payGoods(String is_it_pwd, String orderType, double ammount, String name, int payType);

        Observable<BaseResponse<PayResult>> payResult(String orderCodeNum);

        Observable<BaseResponse<HouseServiceChargeDetail>> getHouseServiceChargeDetail(String houseId);

    }
}
