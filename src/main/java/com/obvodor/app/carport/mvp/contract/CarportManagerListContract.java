/*
 * MVP contract for the space list screen and its application flow. The Model loads spaces,
 * estates, garages, application material and rent records, sends a picture URL for card
 * recognition, uploads pictures and submits applications. It also sends lock, delete and
 * recall-audit requests. Its View extends plain IView and, unlike the contracts built on
 * USBaseIView, declares explicit Fail callbacks for several requests.
 */
package com.obvodor.app.carport.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.carport.mvp.model.entity.ApplyMaterialEntity;
import com.obvodor.app.carport.mvp.model.entity.CardRecognitionEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportManagerListEntity;
import com.obvodor.app.carport.mvp.model.entity.GarageListEntity;
import com.obvodor.app.carport.mvp.model.entity.ParkingRentRecordEntity;
import com.obvodor.app.carport.mvp.model.entity.SubmitApplyEntity;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.house.mvp.model.entity.EstateBuildTreeEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CarportManagerListContract {
  interface View extends IView {
      void getUserSpaceListSuce(CarportManagerListEntity data);
      void getUserSpaceListFail();

      /**
       * The int type and position arguments on these callbacks have no counterpart in the Model
       * calls. The presenter therefore carries them from the request to the result, for example
       * getGarageList(spaceId) answered by getGarageListSuc(data, position).
       */
      void getUserEstatesSuc(EstateBuildTreeEntity data, int type);
      void getUserEstatesFail(int type);

      void getGarageListSuc(GarageListEntity data, int position);
      void cardRecognitionSuc(CardRecognitionEntity data);
      void cardRecognitionFail();
      void applyMaterialSuc(ApplyMaterialEntity data, int position);
      /**
       * Echoes filePath, position and type with the upload result, while uploadPic takes only
       * filePath.
       */
      void uploadPicSuc(UploadPicEntity data, String filePath, int position, String type);
      /**
       * Receives carNo and startTime back with the result; both are submitApply arguments.
       */
      void submitApplySuce(String carNo, String startTime, SubmitApplyEntity data);

      void getParkingRentRecordListSuc(ParkingRentRecordEntity data, int position);
      /**
       * Returns a position and a status, though tempLock and openLock take neither.
       */
      void tempLockSuc(int position, int status);
      void tempLockFail();
      void openLockSuc(int position, int status);
      void openLockFail();
      void deletExpiredSpaceSuc();

      void auditRecallApplySuc();
  }
  
  interface Model extends IModel {
      Observable<BaseResponse<CarportManagerListEntity>> getUserSpaceList();
      Observable<BaseResponse<EstateBuildTreeEntity>> getUserEstates(String communtyId);
      Observable<BaseResponse<GarageListEntity>> getGarageList(String spaceId);
      Observable<BaseResponse<CardRecognitionEntity>> cardRecognition(String picUrl);
      Observable<BaseResponse<ApplyMaterialEntity>> applyMaterial(String carNo);
      Observable<BaseResponse<UploadPicEntity>> uploadPic(String filePath);
      Observable<BaseResponse<SubmitApplyEntity>> submitApply(String communityId, String houseId, String type,
                                                              String remark, String carNo, String startTime,
                                                              String plateNo_license, String plateNo_driving,
                                                              String imageUrl1, String imageUrl2);
      /**
       * Paging here uses int page and size, unlike the String paging in CarportDetailContract.
       */
      Observable<BaseResponse<ParkingRentRecordEntity>> getParkingRentRecordList(String userSpaceId, int page, int size);
      Observable<BaseResponse> tempLock(String rentApplyId, String lockId);
      Observable<BaseResponse> openLock(String rentApplyId, String lockId);
      Observable<BaseResponse> deletExpiredSpace(String spaceId, String userId, String userSpaceId);
      Observable<BaseResponse> auditRecallApply(String userSpaceId, boolean isAgree);

  }
}
