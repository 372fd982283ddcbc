/*
 * Data layer for adding a property: each method obtains a Retrofit service from the repository
 * manager and returns its Observable without subscribing, so no request starts until a caller
 * subscribes. HouseService handles the authentication config, audit hints, building tree and the
 * property submission. CarportService is reused for picture upload and ID card recognition, and
 * both send the image as a multipart part. The injected Gson and Application are not read here and
 * are released in onDestroy.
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
import com.obvodor.app.house.mvp.contract.HouseNewAddContract;
import com.obvodor.app.house.mvp.model.api.HouseService;
import com.obvodor.app.house.mvp.model.entity.AuthenticateConfigEntity;
import com.obvodor.app.house.mvp.model.entity.EstateAuditEntity;
import com.obvodor.app.house.mvp.model.entity.EstateBuildTreeEntity;
import com.obvodor.app.house.mvp.model.entity.EstateListEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class HouseNewAddModel extends BaseModel implements HouseNewAddContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HouseNewAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取认证必要配置
     *
     * @param communityId 物业公司id
     */
    @Override
    public Observable<BaseResponse<AuthenticateConfigEntity>> getAuthenticateConfig(String communityId) {
        return mRepositoryManager
                .obtainRetrofitService(HouseService.class)
                .getAuthenticateConfig(communityId);
    }

    /**
     * 图片上传
     *
     * @param url 图片绝对路径
     */
    @Override
    public Observable<BaseResponse<UploadPicEntity>> uploadPic(String url) {
        String fileUrl = url.replace("file://", "");
        File file = new File(fileUrl);
        // The part is named file and is posted to Api.PIC_UPLOAD. Nothing here checks that the
        // file exists, so the caller must pass a readable image.
        return mRepositoryManager.obtainRetrofitService(CarportService.class)
                .uploadPic(Api.PIC_UPLOAD, HttpBodyUtils.prepareImagePart("file", file));
    }

    /**
     * 房产申请提交
     *
     * @param ownerName                    业主姓名
     * @param ownerIdNo                    业主身份证号码
     * @param ownerAddress                 业主身份证地址
     * @param idCardUrl                    身份证图片
     * @param ownershipCertificateUrlList  房产
     * @param receiptUrlList               收据
     * @param othersUrlList                其他资料
     * @param estateId                     房产id
     * @param communityId                  所选物业公司id
     */
    @Override
    public Observable<BaseResponse<EstateListEntity.ResultBean.EstateListBean>> commitHouse(String ownerName, String ownerIdNo, String ownerAddress, String idCardUrl, String ownershipCertificateUrlList, String receiptUrlList, String othersUrlList, String estateId, String communityId) {
        // All nine values go into the map even when they are null. The map is handed to
        // commitHouse directly, without the HttpBodyUtils.getBodyRequest wrapping that the charge
        // model uses.
        Map<String, Object> map = new HashMap<>();
        map.put("ownerName", ownerName);
        map.put("ownerIdNo", ownerIdNo);
        map.put("ownerAddress", ownerAddress);
        map.put("idCardUrl", idCardUrl);
        map.put("ownershipCertificateUrlList", ownershipCertificateUrlList);
        map.put("receiptUrlList", receiptUrlList);
        map.put("othersUrlList", othersUrlList);
        map.put("estateId", estateId);
        map.put("communityId", communityId);

        // Only the two ids are logged, so the owner's name, ID number and address stay out of the
        // log.
        LogUtils.i("关联房产", "estateId=" + estateId + ", communityId=" + communityId);

        return mRepositoryManager.obtainRetrofitService(HouseService.class)
                .commitHouse(map);
    }

    /**
     * 获取审核提示信息
     */
    @Override
    public Observable<BaseResponse<EstateAuditEntity>> getEstateAudit(String auditType, String communityId) {
        return mRepositoryManager
                .obtainRetrofitService(HouseService.class)
                .getEstateAudit(auditType, communityId);
    }

    @Override
    public Observable<BaseResponse<EstateBuildTreeEntity>> getEstateBuildTree(String communityId) {
        return mRepositoryManager
                .obtainRetrofitService(HouseService.class)
                .getEstateBuildTree(communityId);
    }

    /**
     * 扫身份证获取身份证信息
     *
     * @param imgPath 图片路径字符串
     */
    @Override
    public Observable<BaseResponse<CardRecognitionEntity>> cardRecognition(String imgPath) {
        File file = new File(imgPath);
        return mRepositoryManager
                .obtainRetrofitService(CarportService.class)
                .cardRecognition(HttpBodyUtils.prepareImagePart("imgString", file));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first, and then both references are dropped so the destroyed model
        // no longer holds them.
        this.mGson = null;
        this.mApplication = null;
    }
}
