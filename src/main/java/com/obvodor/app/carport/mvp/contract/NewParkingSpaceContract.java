/*
 * MVP contract for a new space application. The Model fetches application info for a community,
 * plus estates, garages, material and rent records. It also sends a picture URL for card
 * recognition, uploads pictures and submits the application. Its View extends plain IView with
 * explicit Fail callbacks and, compared with CarportManagerListContract, drops most position and
 * type arguments.
 */
package com.obvodor.app.carport.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.carport.mvp.model.entity.ApplyInfoEntity;
import com.obvodor.app.carport.mvp.model.entity.ApplyMaterialEntity;
import com.obvodor.app.carport.mvp.model.entity.CardRecognitionEntity;
import com.obvodor.app.carport.mvp.model.entity.GarageListEntity;
import com.obvodor.app.carport.mvp.model.entity.ParkingRentRecordEntity;
import com.obvodor.app.carport.mvp.model.entity.SubmitApplyEntity;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.house.mvp.model.entity.EstateBuildTreeEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface NewParkingSpaceContract {
  interface View extends IView {
      void getApplyInfoSuc(ApplyInfoEntity data);

      void getUserEstatesSuc(EstateBuildTreeEntity data);
      void getUserEstatesFail();

      void getGarageListSuc(GarageListEntity data);

      void cardRecognitionSuc(CardRecognitionEntity data);
      void cardRecognitionFail();
      void applyMaterialSuc(ApplyMaterialEntity data);
      /**
       * Still echoes position and type, which uploadPic does not take, so the presenter must hold
       * them alongside filePath.
       */
      void uploadPicSuc(UploadPicEntity data, String filePath, int position, String type);
      /**
       * Unlike the list contract's version, this callback gets carNo but not startTime.
       */
      void submitApplySuce(String carNo, SubmitApplyEntity data);

      void getParkingRentRecordListSuc(ParkingRentRecordEntity data);
      void getParkingRentRecordListFail();
  }
  
  interface Model extends IModel {
      Observable<BaseResponse<ApplyInfoEntity>> getApplyInfo(String communityId);

      Observable<BaseResponse<EstateBuildTreeEntity>> getUserEstates(String communtyId);
      Observable<BaseResponse<GarageListEntity>> getGarageList(String spaceId);

      Observable<BaseResponse<CardRecognitionEntity>> cardRecognition(String picUrl);
      Observable<BaseResponse<ApplyMaterialEntity>> applyMaterial(String carNo);
      Observable<BaseResponse<UploadPicEntity>> uploadPic(String filePath);
      /**
       * Same parameters as CarportManagerListContract.submitApply, plus a trailing applyId.
       */
      Observable<BaseResponse<SubmitApplyEntity>> submitApply(String communityId, String houseId, String type,
                                                              String remark, String carNo, String startTime,
                                                              String plateNo_license, String plateNo_driving,
                                                              String imageUrl1, String imageUrl2, String applyId);

      /**
       * Takes paging as int page and size, matching the list contract's version.
       */
      Observable<BaseResponse<ParkingRentRecordEntity>> getParkingRentRecordList(String userSpaceId, int page, int size);
  }
}
