/*
 * Declares both sides of the home screen. Model methods return RxJava Observables of
 * BaseResponse-wrapped data, and View methods receive the unwrapped results. A caller subscribes
 * to a Model call and passes its payload to the paired View callback, such as getGroupList to
 * getGroupListSuc or getHomeData to homeDataSuc. Only four callbacks report failure:
 * getInformationListFail, likeFail, getGroupListFail and getAuctionListFail.
 */
package com.obvodor.app.index.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.auction.mvp.model.entity.AuctionList;
import com.obvodor.app.index.mvp.model.entity.HomeDataEntity;
import com.obvodor.app.index.mvp.model.entity.HomeEntity;
import com.obvodor.app.index.mvp.model.entity.IndexGroupEntity;
import com.obvodor.app.index.mvp.model.entity.NeighborCenterEntity;
import com.obvodor.app.index.mvp.model.entity.ScrolledListEntity;
import com.obvodor.app.index.mvp.model.entity.WeatherEntity;
import com.obvodor.app.information.mvp.model.entity.Information;
import com.obvodor.app.mine.mvp.model.entity.BalanceEntity;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborVoteEntity;
import com.obvodor.app.neighbor.mvp.model.entity.UpdateFollowEntity;
import com.obvodor.app.notice.mvp.model.entity.ContactTelEntity;
import com.obvodor.app.notice.mvp.model.entity.CurrentCommunityEntity;
import com.obvodor.app.notice.mvp.model.entity.NoticeListEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {


        /**
         * Receives the HomeEntity payload of getHomePage; homeDataSuc is the separate callback for
         * the HomeDataEntity of getHomeData.
         */
        void homePageSuc(HomeEntity homePage);
        void getInformationListSuccess(RecordsWrap<Information> homePage);
        void getInformationListFail();
        /**
         * Takes the same NeighborCenterEntity type as getneighborCenterSuc, because usedList and
         * getneighborCenter both return it, so only the choice of callback tells the two results
         * apart.
         */
        void usedListSuc(NeighborCenterEntity centerEntity);

        void getneighborCenterSuc(NeighborCenterEntity centerEntity);

        void currentCommunitySuc(CurrentCommunityEntity currentCommunityEntity);

        /**
         * Takes only the position of the liked item, not a server payload, since like returns an
         * untyped BaseResponse.
         */
        void likeSuccess(int position);

        /**
         * msg carries text to show; of the four failure callbacks, this is the only one that takes
         * an argument.
         */
        void likeFail(String msg);

        void postLikeSuc(boolean isPraise, int position);

        /**
         * Takes a String while getWeather yields a WeatherEntity, so the caller must turn the
         * entity into text before calling this.
         */
        void weatherSuc(String weather);

        /**
         * toast is the text to show; position and itemType are passed back alongside the
         * NeighborVoteEntity from votePost.
         */
        void votePostSuc(String toast, int position, NeighborVoteEntity voteEntity,int itemType);

        void updateFollowSuc(UpdateFollowEntity followEntity, int position);

        void getTel(Map<String, String> contactTel);

        void getGroupListSuc(List<IndexGroupEntity> data);

        void getGroupListFail();

        void getAuctionListSuc(RecordsWrap<AuctionList> data);

        void getAuctionListFail();

        void mineBalanceSuc(BalanceEntity balanceEntity);

        void scrolledListSuc(ScrolledListEntity entity);

        void homeDataSuc(HomeDataEntity entity);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        public Observable<BaseResponse<HomeEntity>> getHomePage();

        public Observable<BaseResponse<NeighborCenterEntity>> getneighborCenter();

        public Observable<BaseResponse<NeighborCenterEntity>> usedList();

        public Observable<BaseResponse<RecordsWrap<Information>>> getInformationList();

        Observable<BaseResponse<CurrentCommunityEntity>> getCurrentCommunity();

        Observable<BaseResponse> like(String id, boolean like);//用户点赞


        Observable<BaseResponse> postLike(String userAppealId, boolean likePraise);//点赞

        /**
         * Longitude comes before latitude; swapping the two doubles still compiles but asks for a
         * different place.
         */
        Observable<BaseResponse<WeatherEntity>> getWeather(double longitude,double latitude);

        Observable<BaseResponse<NeighborVoteEntity>> votePost(String id);

        Observable<BaseResponse<UpdateFollowEntity>> updateFollow(boolean isFollow,String modulePostId);

        Observable<BaseResponse<Map<String, String>>> getTel(String type);

        Observable<BaseResponse<List<IndexGroupEntity>>> getGroupList();

        Observable<BaseResponse<RecordsWrap<AuctionList>>> getAuctionList();

        Observable<BaseResponse<NoticeListEntity>> getNotice(String type,int pageNum,int pageSize);

        Observable<BaseResponse<ContactTelEntity>> getContactTel(String relatedCommunityId);

        Observable<BaseResponse<ScrolledListEntity>> scrolledList();

        Observable<BaseResponse<HomeDataEntity>> getHomeData();
    }
}
