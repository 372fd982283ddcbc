/*
 * MVP contract for adding a house: the Model uploads a picture, reads the building tree, the audit
 * info for an estate label and the authentication config, recognizes ID cards and submits the
 * house request, each as an Observable of BaseResponse. The View gets a matching success callback
 * for each, and card recognition alone also has a failure callback.
 */
package com.obvodor.app.house.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.carport.mvp.model.entity.CardRecognitionEntity;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.house.mvp.model.entity.AuthenticateConfigEntity;
import com.obvodor.app.house.mvp.model.entity.EstateAuditEntity;
import com.obvodor.app.house.mvp.model.entity.EstateBuildTreeEntity;
import com.obvodor.app.house.mvp.model.entity.EstateListEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface HouseNewAddContract {
    interface View extends IView{
        /**
         * resCode, position and msg are not among uploadPic's arguments, so they reach this
         * callback from the caller, not from the server response.
         */
        void uploadPicSuc(UploadPicEntity result, String resCode, int position, String msg);
        void getAuthenticateConfigSuc(AuthenticateConfigEntity result);
        void getEstateBuildTreeSuc(EstateBuildTreeEntity result);
        void getEstateAuditSuc(EstateAuditEntity result);
        void commitHouseSuc(EstateListEntity.ResultBean.EstateListBean result);
        void cardRecognitionSuc(CardRecognitionEntity result);
        void cardRecognitionFail();
    }

    interface Model extends IModel {
        Observable<BaseResponse<UploadPicEntity>> uploadPic(String is_it_pwd);

        /**
         * These nine string arguments differ in set and order from
         * HouseManagerListContract.commitHouse, so check each position when calling.
         */
        Observable<BaseResponse<EstateListEntity.ResultBean.EstateListBean>> commitHouse(String is_it_pwd, String resCode,
                                                                                         String fileFormat,
                                                                                         String targetUrl,
                                                                                         String customMsg,
                                                                                         String keywords,
                                                                                         String serialNo,
                                                                    String requestType, String content);
        Observable<BaseResponse<EstateBuildTreeEntity>> getEstateBuildTree(String is_it_pwd);

        /**
         * Looks up audit info for the given estate label, answered through getEstateAuditSuc.
         */
        Observable<BaseResponse<EstateAuditEntity>> getEstateAudit(String is_it_pwd, String estateLabel);

        Observable<BaseResponse<AuthenticateConfigEntity>> getAuthenticateConfig(String is_it_pwd);

        /**
         * 身份证识别
         */
        Observable<BaseResponse<CardRecognitionEntity>> cardRecognition(String is_it_pwd);
    }
}
