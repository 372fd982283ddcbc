package com.obvodor.app.certification.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * ================================================
 * 采集人脸
 *
 * ================================================
 */
public interface CertificationCollectionFaceContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

    }

    //封装了网络请求或数据库操作，必要可以封装一些逻辑处理（当然逻辑处理可以放在Presenter中）
    interface Model extends IModel {
    }
}
