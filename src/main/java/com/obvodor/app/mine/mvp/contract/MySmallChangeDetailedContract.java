/*
 * MVP contract for the paged small change detail list. The Model requests one page by page number
 * and page size, and the View receives that page's entity or a failure callback.
 */
package com.obvodor.app.mine.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.mine.mvp.model.entity.BalanceListEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * {@link MySmallChangeDetailedContract}
 * <p>
 * 我的零钱明细列表
 */
public interface MySmallChangeDetailedContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        void balanceListSuc(BalanceListEntity entity);

        /**
         * Carries no error detail, so the View only learns that the request failed.
         */
        void balanceListFail();

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，是否是缓存数据，还是服务器
    interface Model extends IModel {


        Observable<BaseResponse<BalanceListEntity>> balanceList(int page, int pageSize);

    }
}
