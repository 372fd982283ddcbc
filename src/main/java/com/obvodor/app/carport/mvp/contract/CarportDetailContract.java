/*
 * MVP contract for a space's detail screen and its sub-screens. One Model serves all of them: it
 * loads the space, its cars and its managers, and sends lock, lease, deletion and recall requests,
 * most of which return an untyped BaseResponse. The main View gets the detail and deletion
 * callbacks. Three smaller views, each a plain IView, have a single success callback each, for
 * adding a manager, for the rent licence and for the recall audit.
 */
package com.obvodor.app.carport.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.carport.mvp.model.entity.CarportDetailCarListEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportDetailEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportDetailManagerListEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CarportDetailContract {
  interface View extends USBaseIView {
      void parkingSpaceDetailSuc(CarportDetailEntity data);
      /**
       * deleteCarSuc and deleteManagerSuc take a position that deleteCar and deleteMananger do
       * not, so the presenter keeps it from the request and passes it back.
       */
      void deleteCarSuc(int position);
      void deleteManagerSuc(int position);
  }

  interface AddManagerView extends IView {
      void createManagerSuc();
  }

  interface RentLicenseView extends IView{
      void rentLicenseSuc();
  }

  interface AuditView extends IView{
      void auditRecallApplySuc();
  }
  
  interface Model extends IModel {
      Observable<BaseResponse<CarportDetailEntity>> parkingSpaceDetail(String spaceId, String userId, int type);
      /**
       * Paging is passed as String page and size here, unlike the int paging in
       * CarportManagerListContract.
       */
      Observable<BaseResponse<CarportDetailCarListEntity>> parkingSpaceCarList(String spaceId, String page, String size);
      Observable<BaseResponse<CarportDetailManagerListEntity>> parkingSpaceManagerList(String spaceId, String keyword, String carType, String page);
      Observable<BaseResponse> createManager(String spaceId, String communityId, String userId, String oldUserId);
      Observable<BaseResponse> tempLock(String lockId, String userId);
      Observable<BaseResponse> openLock(String lockId, String userId);
      Observable<BaseResponse> deleteCar(String spaceId, String carId, String userId, String type);
      Observable<BaseResponse> deleteMananger(String spaceId, String userId, String operationUserId, String type);
      Observable<BaseResponse> updateLease(String spaceId, String studentCarUserId, String remark, String carType, String carNumbers);
      Observable<BaseResponse> recallResult(String spaceId, String studentCarUserId, boolean isAgree, String remark);
      Observable<BaseResponse> rentLicense(String spaceId, String studentCarUserId, String remark, String carType, String carNumbers, String stuIdCard);
      Observable<BaseResponse> deleteExpiredSpace(String spaceId, String communityId, String userId);
      Observable<BaseResponse> recallApply(String userSpaceId,String userId,String remark);
      Observable<BaseResponse> auditRecallApply(String spaceId, boolean isAgree, int type, String unpassReason);
  }
}
