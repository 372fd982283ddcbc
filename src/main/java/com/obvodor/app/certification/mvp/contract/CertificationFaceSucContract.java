/*
 * Defines the face-capture success step. The Model uploads a picture by file path and offers three
 * submissions: ordinary member verification, owner verification and avatar change. Each submission
 * takes the verification entity, an ID card string and the isSef flag, and returns an untyped
 * BaseResponse. The View is told through realNameAuthenticationSuc once a submission has
 * succeeded.
 */
package com.obvodor.app.certification.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * 人脸数据采集成功界面
 *
 * ================================================
 */
public interface CertificationFaceSucContract {


    //对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Carries no data, so the success screen gets anything it shows from its own state.
         */
        void realNameAuthenticationSuc();
    }

    //封装了网络请求或数据库操作，必要可以封装一些逻辑处理（当然逻辑处理可以放在Presenter中）
    interface Model extends IModel {
        /*图片上传*/
        Observable<BaseResponse<UploadPicEntity>> uploadPic(String filePath);

        /*普通成员认证*/
        Observable<BaseResponse> prealNameAuthentication(RealNameAutnentication realNameEntity, String idCardStr, boolean isSef);

        /*业主实名认证*/
        Observable<BaseResponse> realNameAuthentication(RealNameAutnentication realNameEntity, String idCardStr, boolean isSef);

        /*修改头像*/
        Observable<BaseResponse> modifyTheAvatar(RealNameAutnentication realNameEntity, String idCardStr, boolean isSef);
    }
}
