/*
 * MVP contract for binding a card. The Model submits a card number with an int type and emits a
 * wrapped CheckUserIcCard, and the View receives that entity together with an int type value.
 */
package com.obvodor.app.mine.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.mine.mvp.model.entity.CheckUserIcCard;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * {@link BindCardContract}
 * <p>
 * 绑定卡片
 */
public interface BindCardContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        void userBindIcCardSuc(CheckUserIcCard entity, int type);

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，是否是缓存数据，还是服务器
    interface Model extends IModel {

        Observable<BaseResponse<CheckUserIcCard>> userBindIcCard(String number, int type);

    }
}
