/*
 * MVP contract for attaching cars to a space. The Model issues four requests as RxJava Observables
 * wrapping BaseResponse, and the View has one success callback per request. There are no separate
 * failure methods.
 */
package com.obvodor.app.carport.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.carport.mvp.model.entity.CarportNotRelateCarListEntity;
import com.obvodor.app.carport.mvp.model.entity.CreateCarDataEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface CarportBindCarContract {
  interface View extends USBaseIView {
      void notRelateCarListSuc(List<CarportNotRelateCarListEntity.ListBean> list);
      void createCarSuc(CreateCarDataEntity data);
      void addSpaceCarSuc(CreateCarDataEntity data);
      void changeSpaceCarSuc(CreateCarDataEntity data);
  }
  
  interface Model extends IModel {
      Observable<BaseResponse<CarportNotRelateCarListEntity>> notRelateCarList(String spaceId);
      Observable<BaseResponse<CreateCarDataEntity>> createCar(String plateNo);
      /**
       * Takes a list of car ids, so one request can add several cars. It returns the same
       * CreateCarDataEntity type as createCar.
       */
      Observable<BaseResponse<CreateCarDataEntity>> addSpaceCar(List<String> carIds, String spaceId, String type, String userId);
      Observable<BaseResponse<CreateCarDataEntity>> changeSpaceCar(String newCarId, String oldCarId, String userId);
  }
}
