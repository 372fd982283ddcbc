/*
 * Declares community search and switching: getCommunityList feeds getCommunitySuc or
 * getCommunitySucFail, and switchCommunity pairs with switchCommunitySuc.
 */
package com.obvodor.app.index.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.model.entity.CommunityWrap;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface SelectCommunityContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {

        void getCommunitySuc(CommunityWrap community);

        void getCommunitySucFail();

        /**
         * Receives the community name along with the two ids, though switchCommunity itself takes
         * only the ids.
         */
        void switchCommunitySuc(String communityId, String houseId, String communityName);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {


        /**
         * Takes pageSize as a String and lng before lat; swapping the two doubles still compiles.
         */
        Observable<BaseResponse<CommunityWrap>> getCommunityList(String lastId, String pageSize, String keyword, double lng, double lat);

        Observable<BaseResponse> switchCommunity(String communityId, String houseId);
    }
}
