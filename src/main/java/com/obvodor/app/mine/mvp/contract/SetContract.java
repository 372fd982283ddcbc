/*
 * MVP contract for the settings screen. The View is told of a guest login success and of a version
 * check result, and exposes its Activity. The Model declares no methods.
 */
package com.obvodor.app.mine.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.elrolix.checkversion.entity.CheckVersionEntity;

/**
 * ================================================
 * {@link SetContract}
 * <p>
 * 设置
 */
public interface SetContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        void getLoginGuestSuc();

        void updateVersionSuccess(int versionCode, CheckVersionEntity versionEntity);

        Activity getActivity();

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，是否是缓存数据，还是服务器
    interface Model extends IModel {

    }
}
