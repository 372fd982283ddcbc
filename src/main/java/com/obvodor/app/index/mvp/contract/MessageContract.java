/*
 * Declares the message list's requests and callbacks: getMessageList fetches a MessageEntity, and
 * its nested MsgEntity and ModuleMsgVo types are what messageListSuc and messageModuleSuc take.
 */
package com.obvodor.app.index.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.model.entity.MessageEntity;
import com.obvodor.app.message.mvp.model.entity.MessageDetailEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface MessageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {

        void messageListSuc(List<MessageEntity.MsgEntity> msgList);

        void messageModuleSuc(MessageEntity.ModuleMsgVo moduleMsgVo);

        /**
         * Takes no argument, so the MessageDetailEntity from messageReadAll is not passed to the
         * view.
         */
        void messageReadAllSuc();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse<MessageDetailEntity>> messageReadAll();

        Observable<BaseResponse<MessageEntity>> getMessageList(int moduleType, int subModuleType);

    }
}
