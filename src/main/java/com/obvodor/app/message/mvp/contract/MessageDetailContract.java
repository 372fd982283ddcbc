/*
 * Contract between the message-detail view and model: the model returns one message wrapped in the
 * common response, and the view receives the message.
 */
package com.obvodor.app.message.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.message.mvp.model.entity.MessageDetailEntity;

import io.reactivex.Observable;

/**
 * 消息详情
 */
public interface MessageDetailContract {

    interface View extends IView {
        void getMessageDetailSuc(MessageDetailEntity entity);
    }

    interface Model extends IModel {
        Observable<BaseResponse<MessageDetailEntity>> getMessageDetail(String id);
    }
}
