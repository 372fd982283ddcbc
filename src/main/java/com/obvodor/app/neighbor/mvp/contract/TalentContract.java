/*
 * Declares a talent post feed with a tag list and a follow toggle. The View builds on USBaseIView,
 * and the list call shares its signature and PostListEntity result with PostListContract.
 */
package com.obvodor.app.neighbor.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.TalentTagListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.UpdateFollowEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface TalentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {
        void getPostListSuc(PostListEntity entity);
        /**
         * Gets the list position with the result, while the Model's updateFollow takes only the
         * flag and the customer id.
         */
        void updateFollowSuc(UpdateFollowEntity entity, int position);
        void getPostListFail();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Takes a refresh flag, paging values, a channel group id, a tag id and two int codes for
         * sort and filter, in the same order as PostListContract's getPostList.
         */
        Observable<BaseResponse<PostListEntity>> getPostList(boolean isRefresh,int pageNum, int pageSize, String channelGroupId, String tagId,  int sortType, int filterType);
        Observable<BaseResponse<TalentTagListEntity>> talentTag();
        Observable<BaseResponse<UpdateFollowEntity>> updateFollow(boolean isFollow, String customerId);
    }
}
