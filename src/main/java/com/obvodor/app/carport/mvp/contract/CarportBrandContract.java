/*
 * MVP contract for brand and series data: the Model fetches the brand list and the series list for
 * a brand, and sends series updates. The View gets the matching success callbacks.
 */
package com.obvodor.app.carport.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.carport.mvp.model.entity.CarportBrandListEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportBrandSeriesListEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface CarportBrandContract {
  interface View extends USBaseIView {
      /**
       * Receives the brand data already split into two lists, so the presenter turns the single
       * CarportBrandListEntity response into both lists before calling it.
       */
      void carBrandListSuc(List<CarportBrandListEntity.ListBean> hotList,
                           List<CarportBrandListEntity.ListBean> otherList);
      void updateBrandSeriesSuc();
      void carSeriesListSuc(List<CarportBrandSeriesListEntity.ListBean> list);
  }
  
  interface Model extends IModel {
      Observable<BaseResponse<CarportBrandListEntity>> carBrandList();
      /**
       * The raw BaseResponse declares no body type, so only the response itself is reported back.
       */
      Observable<BaseResponse> updateBrandSeries(String brandId, String seriesIds, String userId);
      Observable<BaseResponse<CarportBrandSeriesListEntity>> carSeriesList(String brandId);
  }
}
