/*
 * Declares a filtered, paged post feed with follow, like, vote and phone actions on its rows. The
 * View callbacks carry back a position, type or id so the matching row can be updated. The Model
 * calls take only the ids and flags they need.
 */
package com.obvodor.app.neighbor.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborVoteEntity;
import com.obvodor.app.neighbor.mvp.model.entity.UpdateFollowEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface PostListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getPostListSuc(PostListEntity entity);

        /**
         * Gets a type and an id rather than a list position, unlike the other follow callbacks in
         * these contracts.
         */
        void updateFollowSuc(UpdateFollowEntity entity, int type, String id);

        void getPostListFail();

        /**
         * Gets the new like state with the position, so one row can be redrawn.
         */
        void postLikeSuc(boolean isLike, int position);

        /**
         * Receives the post id, the chosen option id and the position together with the
         * NeighborVoteEntity, while the Model's votePost takes only the post id, so the option id
         * and the position must be kept by the caller.
         */
        void votePostSuc(String postId, int voteOptionId, NeighborVoteEntity votePost, int position);
        void getTel(Map<String, String> tel);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Takes a refresh flag before the paging values, then a channel group id, a tag id and two
         * int codes for sort and filter; TalentContract declares the same signature.
         */
        Observable<BaseResponse<PostListEntity>> getPostList(boolean isRefresh, int pageNum, int pageSize, String channelGroupId, String tagId,  int sortType, int filterType);
        Observable<BaseResponse<UpdateFollowEntity>> updateFollow(boolean isFollow, String customerId);
        Observable<BaseResponse<NeighborVoteEntity>> votePost(String postId);

        Observable<BaseResponse> postLike(String id, boolean isLike);
        /**
         * Emits a map of strings keyed by strings, the same shape the View's getTel receives.
         */
        Observable<BaseResponse<Map<String, String>>> getTel(String userId);
    }

}
