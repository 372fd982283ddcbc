/*
 * MVP contract for the points and tasks screen. The View gets points data as a raw JSONObject,
 * task list pages with an isLast flag, or a failure callback. The Model declares nothing.
 */
package com.obvodor.app.mine.mvp.contract;

import com.obvodor.app.mine.mvp.model.entity.BalanceTaskListEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import org.json.JSONObject;

/**
 * ================================================
 * {@link MyBalancesContract}
 * <p>
 * 我的积分及任务
 */
public interface MyBalancesContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        void refreshIntegralUI(JSONObject object);

        void getBalanceTaskSuc(List<BalanceTaskListEntity> entity, boolean isLast);

        void getBalanceTaskFail();

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，是否是缓存数据，还是服务器
    interface Model extends IModel {

    }
}
