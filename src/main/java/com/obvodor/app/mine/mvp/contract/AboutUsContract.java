/*
 * MVP contract for the about-us screen. The View receives a version check outcome, either success
 * with a version code and entity or a plain failure, and the Model declares no methods.
 */
package com.obvodor.app.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.elrolix.checkversion.entity.CheckVersionEntity;

/**
 * ================================================
 * {@link AboutUsContract}
 * <p>
 * 关于我们
 */
public interface AboutUsContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        void updateVersionSuccess(int versionCode, CheckVersionEntity versionEntity);

        void updateVersionFail();

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，是否是缓存数据，还是服务器
    interface Model extends IModel {

    }
}
