/*
 * MVP contract for topping up the wallet. The Model creates a recharge order from an int amount
 * and a pay type string, yielding PayInfo, and queries the pay status by order code, yielding
 * PayResult. The View gets a success or failure callback for each of the two calls.
 */
package com.obvodor.app.mine.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.auction.mvp.model.entity.PayInfo;
import com.obvodor.app.auction.mvp.model.entity.PayResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * {@link RechargeContract}
 * <p>
 * 零钱充值
 */
public interface RechargeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        void userRechargeSuc(PayInfo entity);

        void userRechargeFail();

        void payResultSuccess(PayResult entity);

        void payResultFail();

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，是否是缓存数据，还是服务器
    interface Model extends IModel {

        Observable<BaseResponse<PayInfo>> userRecharge(int amount, String payType);

        Observable<BaseResponse<PayResult>> payStatusResult(String orderCode);

    }
}
