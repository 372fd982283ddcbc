/*
 * MVP contract for the profile screen. The Model uploads a picture from a file path, and the View
 * receives the upload result, a LoginEntity of user data, an image URL after an update, and
 * exposes its Activity.
 */
package com.obvodor.app.mine.mvp.contract;

import android.app.Activity;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.login.mvp.model.entity.LoginEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * {@link PersonalInformationContract}
 * <p>
 * 个人资料
 */
public interface PersonalInformationContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        void updateInfoSuc(String imgUrl);

        void getUserMessage(LoginEntity userBean);

        void uploadPicSuc(UploadPicEntity entity);

        Activity getActivity();

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，是否是缓存数据，还是服务器
    interface Model extends IModel {

        /**
         * Same signature as uploadPic in FeedbackContract: a local file path in, a wrapped
         * UploadPicEntity out.
         */
        Observable<BaseResponse<UploadPicEntity>>  uploadPic(String filePath);

    }
}
