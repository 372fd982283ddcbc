/*
 * Declares a paged list of posts carrying the user's comments and a comment delete. The list call
 * and the View success callback share the PostListEntity type.
 */
package com.obvodor.app.neighbor.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MyCommentPostContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void postCommentSuc(PostListEntity entity);
        /**
         * 加载失败
         */
        void postCommentFail();
        void deletCommentSuc(int position);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<PostListEntity>> postComment(int pageNum, int pageSize);
        /**
         * Deletes by comment id and returns an untyped BaseResponse, while the View's
         * deletCommentSuc is given a list position instead of an id.
         */
        Observable<BaseResponse> deletComment(String commentId);
    }
}
