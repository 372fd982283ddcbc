/*
 * Declares a paged list of collected posts plus a collect toggle. The View builds on USBaseIView,
 * and the list call yields the same PostListEntity that other post contracts use.
 */
package com.obvodor.app.neighbor.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface MyCollectionPostContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {
        void getPostCollectionListSuc(PostListEntity entity);
        void getPostCollectionListFail();
        void collectSuc(int position);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<PostListEntity>> getPostCollectionList(int pageNum, int pageSize);
        /**
         * Returns a BaseResponse with no payload type and takes the list position as a parameter;
         * collectSuc on the View receives only that position, which is enough to find the row
         * again.
         */
        Observable<BaseResponse> collect(String postId, boolean isCollect, int position);
    }
}
