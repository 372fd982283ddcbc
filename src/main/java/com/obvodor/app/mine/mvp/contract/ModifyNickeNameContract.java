/*
 * MVP contract for changing the nickname. The View is told the new user name on success and
 * exposes its Activity, and the Model declares no methods.
 */
package com.obvodor.app.mine.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * ================================================
 * {@link ModifyNickeNameContract}
 * <p>
 * 修改昵称
 */
public interface ModifyNickeNameContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
        void updateInfoSuc(String userName);

        Activity getActivity();

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，是否是缓存数据，还是服务器
    interface Model extends IModel {

    }
}
