/*
 * Declares both halves of the community picker. The View receives the fetched community list, a
 * fetch failure, or the id and name after a successful switch.
 */
package com.obvodor.app.index.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.model.entity.CommunityEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface ChoiceCommunityContract {
    interface View extends USBaseIView {
        void getCommunitySuc(CommunityEntity communityEntity);

        void getCommunitySucFail();

        void switchCommunitySuc(String communityId, String communityName);
    }

    interface Model extends IModel {
        /**
         * The Model returns Observables for both requests, so the caller decides when they run and
         * on which thread.
         */
        Observable<BaseResponse<CommunityEntity>> getCommunity(String searchCommunityId, String searchCommunityName, int countyId, double locLatitude, double locLongtitude);

        Observable<BaseResponse> switchCommunity(String communityId, String communityName);
    }
}
