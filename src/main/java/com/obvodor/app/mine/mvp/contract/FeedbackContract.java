/*
 * MVP contract for the feedback screen. The Model uploads a picture from a local file path,
 * yielding an UploadPicEntity, and submits feedback text, a files string and a log flag. The View
 * adds no methods.
 */
package com.obvodor.app.mine.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * {@link FeedbackContract}
 * <p>
 * 反馈页面
 */
public interface FeedbackContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，是否是缓存数据，还是服务器
    interface Model extends IModel {

        Observable<BaseResponse<UploadPicEntity>>  uploadPic(String filePath);

        Observable<BaseResponse> feedback(String feedBackDesc, String files,boolean isLog);

    }
}
