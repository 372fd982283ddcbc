/*
 * Declares coupon requests and callbacks for the scans screen: getGoodsCoupon looks up a
 * GoodsCoupon by share id, and the result goes to getGoodsCouponSuc or getGoodsCouponFail.
 */
package com.obvodor.app.index.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.mine.mvp.model.entity.CouponDetailEntity;
import com.obvodor.app.mine.mvp.model.entity.GoodsCoupon;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ScansContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void getGoodsCouponSuc(GoodsCoupon goodsCoupon);

        void getGoodsCouponFail();

        /**
         * Gets the coupon id alongside the CouponDetailEntity.
         */
        void couponDetailSuc(CouponDetailEntity couponDetailEntity,String couponId);

        void couponDetailFail();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse<GoodsCoupon>> getGoodsCoupon(String shareId);

    }
}
