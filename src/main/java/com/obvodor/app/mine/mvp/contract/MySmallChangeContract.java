/*
 * MVP contract for the small change wallet screen. The View receives the balance, a bind
 * confirmation, and the result of the withdrawal check or that the check failed. The Model offers
 * a paged list request, a social bind call and that withdrawal check, each as an Observable of a
 * wrapped response.
 */
package com.obvodor.app.mine.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.mine.mvp.model.entity.BalanceEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * {@link MySmallChangeContract}
 * <p>
 * 我的零钱
 */
public interface MySmallChangeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        void mineBalanceSuc(BalanceEntity balance);

        void bindSocialSuc();

        void balanceIsWithdrawSuc(Boolean aBoolean);

        void balanceIsWithdrawFail();

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，是否是缓存数据，还是服务器
    interface Model extends IModel {

        Observable<BaseResponse<PostListEntity>> usedList(int pageNum, int pageSize);

        /**
         * Takes profile fields, sex and a mobile number, unlike the bindSocial of
         * BindSocialAccountContract, which takes ID card fields.
         */
        Observable<BaseResponse> bindSocial(String accessToken, int authType, String openId, String userName, String profileImgUrl, int sex, String mobile);

        Observable<BaseResponse<Boolean>> balanceIsWithdraw();
    }
}
