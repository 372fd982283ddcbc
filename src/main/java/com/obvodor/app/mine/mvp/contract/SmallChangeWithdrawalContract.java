/*
 * MVP contract for withdrawing small change. The Model submits an amount as a double together with
 * the payment password, and the View only has a success callback.
 */
package com.obvodor.app.mine.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * {@link SmallChangeWithdrawalContract}
 * <p>
 * 零钱提现
 */
public interface SmallChangeWithdrawalContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        void balanceWithdrawSuc();

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，是否是缓存数据，还是服务器
    interface Model extends IModel {
        Observable<BaseResponse> balanceWithdraw(double price, String payPassword);

    }
}
