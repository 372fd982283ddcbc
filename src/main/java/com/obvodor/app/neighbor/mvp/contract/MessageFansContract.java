/*
 * Declares the fans list for the message area. Its View adds no methods and takes its refresh and
 * load-more callbacks from USRefreshLoadMoreBaseIView, with rows typed as
 * FanstListEntity.RecordsBean.
 */
package com.obvodor.app.neighbor.mvp.contract;

import com.obvodor.app.app.base.USRefreshLoadMoreBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.neighbor.mvp.model.entity.FanstListEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface MessageFansContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends USRefreshLoadMoreBaseIView<FanstListEntity.RecordsBean> {
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Unlike FansListContract's version, this takes only a page number and size and no user
         * id.
         */
        Observable<BaseResponse<FanstListEntity>> getFansList(int pageNum, int pageSize);
    }
}
