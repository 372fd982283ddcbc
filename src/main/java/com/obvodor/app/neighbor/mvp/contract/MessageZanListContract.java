/*
 * Declares a paged like-message list: getMessageZanList takes a page number and size and emits a
 * BaseResponse of MessageZanEntity, the type the View's success callback takes.
 */
package com.obvodor.app.neighbor.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.neighbor.mvp.model.entity.MessageZanEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MessageZanListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getMessageZanListSuc(MessageZanEntity result);
        /**
         * Takes no argument, so the View cannot tell why a load failed.
         */
        void getMessageZanListFail();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<MessageZanEntity>> getMessageZanList(int pageNum, int pageSize);
    }
}
