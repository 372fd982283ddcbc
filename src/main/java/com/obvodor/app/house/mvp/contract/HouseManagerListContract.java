/*
 * MVP contract for the house management list: the Model loads the estate list, the building tree
 * and authentication config, uploads pictures, recognizes ID cards, deletes tenancies, marks
 * entries read and submits a house request, each as an Observable of BaseResponse. The View learns
 * each outcome through callbacks, and only the estate list and card recognition also have failure
 * callbacks.
 */
package com.obvodor.app.house.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.carport.mvp.model.entity.CardRecognitionEntity;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.house.mvp.model.entity.AuthenticateConfigEntity;
import com.obvodor.app.house.mvp.model.entity.EstateBuildTreeEntity;
import com.obvodor.app.house.mvp.model.entity.EstateListEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface HouseManagerListContract {
    interface View extends IView{
        void getEstateListSuc(EstateListEntity result);
        /**
         * The Model's uploadPic takes only is_it_pwd, so resCode, position and keywords reach this
         * callback from the caller's side rather than from the response.
         */
        void uploadPicSuc(UploadPicEntity result, String resCode, int position, String keywords);
        /**
         * The int dataType here and in the next callback has no counterpart in the Model methods,
         * so it comes from the caller.
         */
        void getAuthenticateConfigSuc(AuthenticateConfigEntity result, int dataType);
        void getEstateBuildTreeSuc(EstateBuildTreeEntity result, int dataType);
        void tenantDeletSuc();
        void getEstateListFail();
        void commitHouseSuc(EstateListEntity.ResultBean.EstateListBean result, String resCode, String customMsg, String keywords);
        void cardRecognitionSuc(CardRecognitionEntity result);
        void cardRecognitionFail();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如：是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<EstateListEntity>> getEstateList(String is_it_pwd);

        Observable<BaseResponse<EstateBuildTreeEntity>> getEstateBuildTree(String is_it_pwd);

        Observable<BaseResponse<UploadPicEntity>> uploadPic(String is_it_pwd);

        Observable<BaseResponse> tenantDelet(String is_it_pwd, String requestId);

        Observable<BaseResponse<AuthenticateConfigEntity>> getAuthenticateConfig(String is_it_pwd);

        Observable<BaseResponse> houseEstateSetRead(List<Map<String, Object>> deviceIds);

        /**
         * Note that endDate precedes startDate in this parameter list.
         */
        Observable<BaseResponse<EstateListEntity.ResultBean.EstateListBean>> commitHouse(String is_it_pwd,
                    String customMsg,
                    String requestType,
                    String keywords,
                    String resCode,
                    String youGrade,
                    String estateLabel,
                    String endDate,
                    String startDate);

        /**
         * 身份证识别
         */
        Observable<BaseResponse<CardRecognitionEntity>> cardRecognition(String is_it_pwd);
    }
}
