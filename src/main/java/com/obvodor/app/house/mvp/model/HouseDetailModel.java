/*
 * Wraps HouseService's estate-detail endpoints. These are audit cancel and delete, tenancy
 * extension, owner, family, tenant and audit info, the tenant release flow, tenant deletion,
 * extension push, marking estates read and family release. Almost every method puts its arguments
 * plus communityId into a fresh HashMap and returns the service's Observable. Most calls pass the
 * map itself, while infoAudit and houseEstateSetRead first turn it into a body with
 * HttpBodyUtils.getBodyRequest. The model keeps no state between calls, so the requests can be
 * made in any order.
 */
package com.obvodor.app.house.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.house.mvp.contract.HouseDetailContract;
import com.obvodor.app.house.mvp.model.api.HouseService;
import com.obvodor.app.house.mvp.model.entity.EstateListEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoFamilyEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoOwnerEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoTenantEntity;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class HouseDetailModel extends BaseModel implements HouseDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HouseDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the injected Gson and Application after the base cleanup. None of the request methods
     * read mGson; houseEstateSetRead logs with its own Gson.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> cancelAudit(String auditId, String communityId) {
        // The auditId and communityId keys are the same in cancelAudit, deleteAudit and infoAudit.
        Map<String, Object> params = new HashMap<>();
        params.put("auditId", auditId);
        params.put("communityId", communityId);
        return mRepositoryManager.obtainRetrofitService(HouseService.class).cancelAudit(params);
    }

    @Override
    public Observable<BaseResponse> deleteAudit(String auditId, String communityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("auditId", auditId);
        params.put("communityId", communityId);
        return mRepositoryManager.obtainRetrofitService(HouseService.class).deleteAudit(params);
    }

    @Override
    public Observable<BaseResponse> extendTenancy(String date, String shareId, String communityId) {
        Map<String, Object> params = new HashMap<>();
        // The date string is passed through unparsed, so its format is whatever the caller
        // supplies.
        params.put("date", date);
        params.put("shareId", shareId);
        params.put("communityId", communityId);
        return mRepositoryManager.obtainRetrofitService(HouseService.class).extendTenancy(params);
    }

    @Override
    public Observable<BaseResponse<HouseInfoOwnerEntity>> infoOwner(String estateId, String communityId) {
        // The owner, family and tenant info requests build an identical estateId plus communityId
        // map. They differ only in the service method and the entity type in the response.
        Map<String, Object> params = new HashMap<>();

        params.put("estateId", estateId);
        params.put("communityId", communityId);

        return mRepositoryManager.obtainRetrofitService(HouseService.class).infoOwner(params);
    }

    @Override
    public Observable<BaseResponse<HouseInfoFamilyEntity>> infoFamily(String estateId, String communityId) {
        Map<String, Object> params = new HashMap<>();

        params.put("estateId", estateId);
        params.put("communityId", communityId);

        return mRepositoryManager.obtainRetrofitService(HouseService.class).infoFamily(params);
    }

    @Override
    public Observable<BaseResponse<HouseInfoTenantEntity>> infoTenant(String estateId, String communityId) {
        Map<String, Object> params = new HashMap<>();

        params.put("estateId", estateId);
        params.put("communityId", communityId);

        return mRepositoryManager.obtainRetrofitService(HouseService.class).infoTenant(params);
    }

    @Override
    public Observable<BaseResponse<EstateListEntity.ResultBean.EstateListBean>> infoAudit(String auditId, String communityId) {
        // Both ids go into the map, and communityId is also passed to the service as a separate
        // argument.
        Map<String, Object> params = new HashMap<>();

        params.put("auditId", auditId);
        params.put("communityId", communityId);
        // Unlike the other audit calls, the map is converted into a request body here instead of
        // being passed as a map.
        return mRepositoryManager.obtainRetrofitService(HouseService.class).infoAudit(communityId, HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public Observable<BaseResponse> releaseTenant(String shareId, String communityId) {
        // The release, delete, cancel-release, accept-release, tenant-delete, push-extend and
        // release-family requests all send the same shareId plus communityId map and differ only
        // in the service method called.
        Map<String, Object> params = new HashMap<>();

        params.put("shareId", shareId);
        params.put("communityId", communityId);
        return mRepositoryManager.obtainRetrofitService(HouseService.class).releaseTenant(params);
    }

    @Override
    public Observable<BaseResponse> deleteTenant(String shareId, String communityId) {
        Map<String, Object> params = new HashMap<>();

        params.put("shareId", shareId);
        params.put("communityId", communityId);
        return mRepositoryManager.obtainRetrofitService(HouseService.class).deleteTenant(params);
    }

    @Override
    public Observable<BaseResponse> cancelRelease(String shareId, String communityId) {
        Map<String, Object> params = new HashMap<>();

        params.put("shareId", shareId);
        params.put("communityId", communityId);
        return mRepositoryManager.obtainRetrofitService(HouseService.class).cancelRelease(params);
    }

    @Override
    public Observable<BaseResponse> acceptRelease(String shareId, String communityId) {
        Map<String, Object> params = new HashMap<>();

        params.put("shareId", shareId);
        params.put("communityId", communityId);
        return mRepositoryManager.obtainRetrofitService(HouseService.class).acceptRelease(params);
    }

    @Override
    public Observable<BaseResponse> rejectRelease(String reason, String shareId, String communityId) {
        // rejectRelease is the only share action with a third entry. The reason string goes under
        // rejectReason, and a null reason is still stored because HashMap accepts nulls.
        Map<String, Object> params = new HashMap<>();

        params.put("rejectReason", reason);
        params.put("shareId", shareId);
        params.put("communityId", communityId);
        return mRepositoryManager.obtainRetrofitService(HouseService.class).rejectRelease(params);
    }

    @Override
    public Observable<BaseResponse> tenantDelete(String shareId, String communityId) {
        Map<String, Object> params = new HashMap<>();

        params.put("shareId", shareId);
        params.put("communityId", communityId);
        // tenantDelete and deleteTenant build identical maps but call different service methods,
        // so the two names are not interchangeable.
        return mRepositoryManager.obtainRetrofitService(HouseService.class).tenantDelete(params);
    }

    @Override
    public Observable<BaseResponse> pushExtend(String shareId, String communityId) {
        Map<String, Object> params = new HashMap<>();

        params.put("shareId", shareId);
        params.put("communityId", communityId);
        return mRepositoryManager.obtainRetrofitService(HouseService.class).pushExtend(params);
    }

    @Override
    public Observable<BaseResponse> houseEstateSetRead(List<Map<String, Object>> estates) {
        // The whole list is nested under one estates key. For example, two estate maps become one
        // entry whose value is a two-element list, and the element keys come from the caller.
        Map<String, Object> params = new HashMap<>();

        params.put("estates", estates);

        // Serializes the map with a separately created Gson just for this log line, under the tag
        // exactly as written. Logging does not change what is sent.
        LogUtils.i("入参111", new Gson().toJson(params));

        // The map goes through HttpBodyUtils.getBodyRequest, so the list is sent inside a body
        // rather than as separate parameters.
        return mRepositoryManager.obtainRetrofitService(HouseService.class).houseEstateSetRead(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public Observable<BaseResponse> releaseFamily(String shareId, String communityId) {
        Map<String, Object> params = new HashMap<>();

        params.put("shareId", shareId);
        params.put("communityId", communityId);
        return mRepositoryManager.obtainRetrofitService(HouseService.class).releaseFamily(params);
    }
}
