/*
 * Builds the network requests for a talent application screen: fetching the tag list, uploading
 * one picture, submitting or updating an application, and checking a custom code. Each method
 * packs its arguments into a map and turns it into a request body with HttpBodyUtils. It then
 * returns the Retrofit service's Observable without subscribing, so nothing is sent until the
 * caller subscribes. Gson and Application are set after construction and cleared in onDestroy.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.carport.mvp.model.api.CarportService;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.neighbor.mvp.contract.TalentApplyContract;
import com.obvodor.app.neighbor.mvp.model.api.NeighborService;
import com.obvodor.app.neighbor.mvp.model.entity.TalentTagListEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * ================================================
 * 模型层
 * ================================================
 */
@ActivityScope
public class TalentApplyModel extends BaseModel implements TalentApplyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TalentApplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<TalentTagListEntity>> talentTag() {
        // No parameters are put, so the body is built from an empty map.
        Map<String, Object> map = new HashMap<>();
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).talentTag(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<UploadPicEntity>> uploadPic(String filePath) {
        filePath = filePath.replace("file://", "");

        File file = new File(filePath);

        // The picture is sent through CarportService to Api.PIC_UPLOAD as a multipart part named
        // "file"; nothing here checks that the file exists.
        return mRepositoryManager.obtainRetrofitService(CarportService.class).uploadPic(Api.PIC_UPLOAD,
                HttpBodyUtils.prepareImagePart("file", file));
    }

    @Override
    public Observable<BaseResponse> talentSubmit(String categoryId, String typeId, String fileList) {
        // categoryId goes out as customCode and typeId as tagCode. upSkillUser sends the same
        // three keys and differs only in the service method it calls.
        Map<String, Object> map = new HashMap<>();
        map.put("customCode", categoryId);
        map.put("tagCode", typeId);
        map.put("imgUrl", fileList);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).talentSubmit(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse> upSkillUser(String categoryId, String typeId, String fileList) {
        Map<String, Object> map = new HashMap<>();
        map.put("customCode", categoryId);
        map.put("tagCode", typeId);
        map.put("imgUrl", fileList);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).upSkillUser(HttpBodyUtils.getBodyRequest(map));
    }


    @Override
    public Observable<BaseResponse> sensitive(String customCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("customCode", customCode);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).sensitive(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
