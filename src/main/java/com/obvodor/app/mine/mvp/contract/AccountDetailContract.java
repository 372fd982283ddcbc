/*
 * MVP contract for the account detail screen. The Model fetches one user's balance detail as an
 * RxJava Observable of a wrapped response, keyed by a user id string, and the View is handed the
 * unwrapped entity on success.
 */
package com.obvodor.app.mine.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.mine.mvp.model.entity.AccountDetailEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * {@link AccountDetailContract}
 * <p>
 * 个人账户详情
 */
public interface AccountDetailContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        void balanceDetailSuc(AccountDetailEntity entity);

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，是否是缓存数据，还是服务器
    interface Model extends IModel {

        Observable<BaseResponse<AccountDetailEntity>> balanceDetail(String userId);

    }
}
