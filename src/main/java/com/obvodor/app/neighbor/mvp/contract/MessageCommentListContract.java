/*
 * Declares a paged comment-message list: getMessageCommentList takes a page number and size and
 * emits a BaseResponse of MessageCommentEntity, the type the View's success callback takes.
 */
package com.obvodor.app.neighbor.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.neighbor.mvp.model.entity.MessageCommentEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MessageCommentListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getMessageCommentListSuc(MessageCommentEntity result);
        /**
         * Carries no argument, so failure reasons do not reach the View through this method.
         */
        void getMessageCommentListFail();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<MessageCommentEntity>> getMessageCommentList(int pageNum, int pageSize);
    }
}
