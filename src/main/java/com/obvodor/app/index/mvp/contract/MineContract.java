/*
 * Declares the Mine screen's requests and callbacks; getV2HomeData feeds getV2HomeDataSuc and
 * checkUserIcCard feeds checkUserIcCardSuc, each through a BaseResponse-wrapped Observable.
 */
package com.obvodor.app.index.mvp.contract;

import android.app.Activity;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.model.entity.HomeDataEntity;
import com.obvodor.app.index.mvp.model.entity.HomeEntity;
import com.obvodor.app.login.mvp.model.entity.LoginEntity;
import com.obvodor.app.mine.mvp.model.entity.BalanceEntity;
import com.obvodor.app.mine.mvp.model.entity.CheckUserIcCard;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MineContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Exposes the hosting Activity to whatever holds this view.
         */
        Activity getActivity();

        void getV2HomeDataSuc(HomeDataEntity homeData);

        void mineBalanceSuc(BalanceEntity balanceEntity);

        void checkUserIcCardSuc(CheckUserIcCard checkUserIcCard);

        void getUserMessage(LoginEntity loginEntity);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Returns HomeEntity, whereas the view's home callback takes the HomeDataEntity from
         * getV2HomeData.
         */
        Observable<BaseResponse<HomeEntity>> getHomePage();

        Observable<BaseResponse<HomeDataEntity>> getV2HomeData();

        Observable<BaseResponse<CheckUserIcCard>> checkUserIcCard();
    }
}
