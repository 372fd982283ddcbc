/*
 * Declares the screen and data interfaces for two paged user lists (fans and follows) and a follow
 * toggle. Each Model call returns an RxJava Observable of BaseResponse, and the matching View
 * success callback takes the same entity type that call wraps.
 */
package com.obvodor.app.neighbor.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.neighbor.mvp.model.entity.FanstListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.UpdateFollowEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface FansListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getFansListSuc(FanstListEntity entity);
        /**
         * Takes no argument, so the View learns only that a fans load failed, not why;
         * getFollowsListFail works the same way.
         */
        void getFansListFail();

        void getFollowsListSuc(FanstListEntity entity);
        void getFollowsListFail();
        /**
         * Gets the list position and user id along with the result, so the row that started the
         * toggle can be found again, even though the Model's updateFollow takes only the flag and
         * the id.
         */
        void updateFollowSuc(UpdateFollowEntity entity, int position, String userId);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * The list calls take a page number, a page size and the id of the user whose list is
         * wanted.
         */
        Observable<BaseResponse<FanstListEntity>> getFansList(int pageNum, int pageSize, String userId);
        Observable<BaseResponse<FanstListEntity>> getFollowsList(int pageNum, int pageSize, String userId);
        Observable<BaseResponse<UpdateFollowEntity>> updateFollow(boolean isFollow, String userId);
    }
}
