/*
 * Backs the estate-list screen. It fetches a community's estates, building tree and authentication
 * config, uploads pictures, reads ID cards through CarportService, commits an ownership claim for
 * an estate, deletes a tenant share and marks estates read. Lookup calls pass communityId straight
 * to the service, commitHouse and tenantDelet pass a raw map, houseEstateSetRead sends a request
 * body, and the two image calls send a multipart part built from a local File. Apart from
 * onDestroy, none of the methods read or change fields, so each call is independent.
 */
package com.obvodor.app.house.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.carport.mvp.model.api.CarportService;
import com.obvodor.app.carport.mvp.model.entity.CardRecognitionEntity;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.house.mvp.contract.HouseManagerListContract;
import com.obvodor.app.house.mvp.model.api.HouseService;
import com.obvodor.app.house.mvp.model.entity.AuthenticateConfigEntity;
import com.obvodor.app.house.mvp.model.entity.EstateBuildTreeEntity;
import com.obvodor.app.house.mvp.model.entity.EstateListEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class HouseManagerListModel extends BaseModel implements HouseManagerListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HouseManagerListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the injected references after the base cleanup. No method in this class reads mGson or
     * mApplication.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<EstateListEntity>> getEstateList(String communityId) {
        // No map is built here. The community id is the only argument to the service.
        return mRepositoryManager.obtainRetrofitService(HouseService.class).getEstateList(communityId);
    }

    @Override
    public Observable<BaseResponse<UploadPicEntity>> uploadPic(String imagePath) {
        imagePath = imagePath.replace("file://", "");
        File file = new File(imagePath);
        // The picture goes to the Api.PIC_UPLOAD address as a multipart part named file, and the
        // response is typed as UploadPicEntity.
        return mRepositoryManager.obtainRetrofitService(CarportService.class).uploadPic(Api.PIC_UPLOAD, HttpBodyUtils.prepareImagePart("file", file));
    }

    @Override
    public Observable<BaseResponse> tenantDelet(String shareId, String communityId) {
        Map<String, Object> params = new HashMap<>();

        params.put("shareId", shareId);
        params.put("communityId", communityId);
        // Calls the service method spelled tenantDelet with the same shareId plus communityId map
        // used by the detail screen's share actions.
        return mRepositoryManager.obtainRetrofitService(HouseService.class).tenantDelet(params);
    }

    @Override
    public Observable<BaseResponse<AuthenticateConfigEntity>> getAuthenticateConfig(String communityId) {
        return mRepositoryManager.obtainRetrofitService(HouseService.class).getAuthenticateConfig(communityId);
    }

    @Override
    public Observable<BaseResponse<EstateListEntity.ResultBean.EstateListBean>> commitHouse(String name, String idCard, String address, String idCardImg,
                                                                                            String ownershipCertificateImg, String ticketImg, String otherImg, String estateId, String communityId) {
        // The parameter names differ from the keys: name goes under ownerName, idCard under
        // ownerIdNo, address under ownerAddress, idCardImg under idCardUrl, and the three other
        // image arguments under keys ending in UrlList.
        Map<String, Object> params = new HashMap<>();

        params.put("ownerName", name);
        params.put("ownerIdNo", idCard);
        params.put("ownerAddress", address);
        params.put("idCardUrl", idCardImg);
        // Each image argument is stored as a single String even under the UrlList keys. Nothing
        // here splits it into a list.
        params.put("ownershipCertificateUrlList", ownershipCertificateImg);
        params.put("receiptUrlList", ticketImg);
        params.put("othersUrlList", otherImg);
        params.put("estateId", estateId);
        params.put("communityId", communityId);

        // Logs the estate and community IDs of the request.
        LogUtils.i("关联房产", "estateId=" + estateId + ", communityId=" + communityId);

        // The response is typed as a single estate bean from the estate-list entity rather than a
        // plain BaseResponse.
        return mRepositoryManager.obtainRetrofitService(HouseService.class).commitHouse(params);
    }

    @Override
    public Observable<BaseResponse<EstateBuildTreeEntity>> getEstateBuildTree(String communityId) {
        return mRepositoryManager.obtainRetrofitService(HouseService.class).getEstateBuildTree(communityId);
    }

    @Override
    public Observable<BaseResponse<CardRecognitionEntity>> cardRecognition(String idCardImg) {
        File file = new File(idCardImg);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).cardRecognition(HttpBodyUtils.prepareImagePart("imgString", file));
    }

    @Override
    public Observable<BaseResponse> houseEstateSetRead(List<Map<String, Object>> estates) {
        Map<String, Object> params = new HashMap<>();

        // The caller's list of estate maps is nested under the single estates key, exactly as in
        // the detail model's method of the same name.
        params.put("estates", estates);

        // Serializes the map with a freshly created Gson only to log it under the tag as written.
        // The request is unchanged.
        LogUtils.i("入参111", new Gson().toJson(params));

        // The map is converted into a body with HttpBodyUtils.getBodyRequest before it reaches the
        // service.
        return mRepositoryManager.obtainRetrofitService(HouseService.class).houseEstateSetRead(HttpBodyUtils.getBodyRequest(params));
    }
}
