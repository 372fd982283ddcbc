/*
 * MVP contract for locks: the Model toggles, deletes, saves and updates locks, and lists
 * communities and locks. The View has three success callbacks, for the community list, the lock
 * list and a save.
 */
package com.obvodor.app.carport.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.carport.mvp.model.entity.CarLockListEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportCommunityListEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface CarportLockContract {
  interface View extends USBaseIView {
      void communitylistSuc(List<CarportCommunityListEntity.ListBean> list);
      void listSuc(List<CarLockListEntity.CarLockEntity> data);
      void saveSuc();
  }
  
  interface Model extends IModel {
      /**
       * isOn is a boxed Boolean, so the parameter accepts null as well as true or false.
       */
      Observable<BaseResponse> lockStatus(String lockId, String rentApplyIds, String userId, Boolean isOn);
      Observable<BaseResponse> deleteLock(String lockId, String rentApplyIds, String userId, String type);
      Observable<BaseResponse<CarportCommunityListEntity>> getCommunityList(String type,String userId);
      Observable<BaseResponse<CarLockListEntity>> carLockList(String userId, String rentApplyId);
      /**
       * rentApplyIds is a single String but rentMasterIds is an array, so callers build the two
       * differently.
       */
      Observable<BaseResponse> saveLock(String lockId, String rentApplyIds, String userId, String pretermitDays,
                                        String carNumbers, String[] rentMasterIds);
      /**
       * existMaster is boxed like isOn. lockId and newLockId are passed as separate arguments.
       */
      Observable<BaseResponse> updateSingleLock(String lockId,
                                                  String rentApplyId,
                                                  String userId,
                                                  Boolean existMaster,
                                                  String carNumbers,
                                                  String carNo,
                                                  String newLockId);
  }
}
