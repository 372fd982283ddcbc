/*
 * MVP contract for one house's detail: the Model offers four loaders keyed by houseId, for owner,
 * family, tenant and audit info, each matched by a View success callback, plus requests that act
 * on a tenancy, family or audit record by id. Every Model call returns an RxJava Observable of
 * BaseResponse, and only the four loaders carry a typed payload.
 */
package com.obvodor.app.house.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.house.mvp.model.entity.EstateListEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoFamilyEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoOwnerEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoTenantEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface HouseDetailContract {
    interface View extends USBaseIView{
        void infoOwnerSuc(HouseInfoOwnerEntity info);
        void infoFamilySuc(HouseInfoFamilyEntity info);
        void infoTenantSuc(HouseInfoTenantEntity info);
        void infoAuditSuc(EstateListEntity.ResultBean.EstateListBean info);
    }

    interface Model extends IModel {
        Observable<BaseResponse<HouseInfoOwnerEntity>> infoOwner(String is_it_pwd, String houseId);
        Observable<BaseResponse<HouseInfoFamilyEntity>> infoFamily(String is_it_pwd, String houseId);
        Observable<BaseResponse<HouseInfoTenantEntity>> infoTenant(String is_it_pwd, String houseId);
        Observable<BaseResponse<EstateListEntity.ResultBean.EstateListBean>> infoAudit(String is_it_pwd, String houseId);
        Observable<BaseResponse> tenantDelete(String is_it_pwd, String requestId);
        /**
         * Unlike extendTenancy below, pushExtend takes no is_it_pwd argument, only the record id
         * and the new end date.
         */
        Observable<BaseResponse> pushExtend(String id, String enddate);
        Observable<BaseResponse> deleteTenant(String is_it_pwd, String requestId);
        Observable<BaseResponse> releaseTenant(String is_it_pwd, String requestId);
        Observable<BaseResponse> deleteAudit(String is_it_pwd, String id);
        Observable<BaseResponse> releaseFamily(String is_it_pwd, String requestId);
        /**
         * The only action here that carries a reason string, placed between is_it_pwd and
         * requestId.
         */
        Observable<BaseResponse> rejectRelease(String is_it_pwd, String audityReason, String requestId);
        Observable<BaseResponse> acceptRelease(String is_it_pwd, String requestId);
        Observable<BaseResponse> cancelAudit(String is_it_pwd, String id);
        Observable<BaseResponse> cancelRelease(String is_it_pwd, String requestId);
        Observable<BaseResponse> extendTenancy(String is_it_pwd, String id, String enddate);
        /**
         * Takes a batch as a list of key-value maps rather than one id, with the same signature as
         * in HouseManagerListContract.
         */
        Observable<BaseResponse> houseEstateSetRead(List<Map<String, Object>> deviceIds);
    }
}
