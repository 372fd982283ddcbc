/*
 * MVP contract for a user's cars: the Model lists them and unbinds one by car, community and user
 * id. The View only receives the list.
 */
package com.obvodor.app.carport.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.carport.mvp.model.entity.CarportMyCarListEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface CarportMyCarContract {
  interface View extends USBaseIView {
      void listSuc(List<CarportMyCarListEntity.ListBean> list);
  }
  
  interface Model extends IModel {
      Observable<BaseResponse<CarportMyCarListEntity>> userCarList();
      Observable<BaseResponse> unbindCar(String carId, String communityId, String userId);
  }
}
