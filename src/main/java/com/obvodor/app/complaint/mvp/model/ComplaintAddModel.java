/*
 * Model for the complaint-add screen that builds its server requests. complaintAdd combines the
 * caller's text, URL and type with the logged-in community and user from LoginInfoManager.
 * uploadPic sends a local image as a multipart part to the shared picture-upload endpoint. Both
 * return Observables, and nothing runs until they are subscribed.
 */
package com.obvodor.app.complaint.mvp.model;

import android.app.Application;

import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.carport.mvp.model.api.CarportService;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.complaint.mvp.contract.ComplaintAddContract;
import com.obvodor.app.complaint.mvp.model.api.ComplaintService;
import com.obvodor.app.usermanager.LoginInfoManager;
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
 * @desc : 投诉建议添
 */

@ActivityScope
public class ComplaintAddModel extends BaseModel implements ComplaintAddContract.Model {
    /**
     * Filled by field injection after construction and cleared in onDestroy, so it is null before
     * injection and after destroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ComplaintAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the injected references once the screen is gone, after the base class has released its
     * own resources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> complaintAdd(String adDesc, String adUrl, int adType) {
        Map<String,Object> map = new HashMap<>();
        map.put("adDesc",adDesc);
        map.put("adUrl",adUrl);
        map.put("adRemark", LoginInfoManager.INSTANCE.getCommunityName());
        map.put("adType",adType);
        map.put("adSqid",LoginInfoManager.INSTANCE.getCommunityId());
        map.put("adPhone",LoginInfoManager.INSTANCE.getUserName());
        return mRepositoryManager.obtainRetrofitService(ComplaintService.class).complaintAdd(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<UploadPicEntity>> uploadPic(String path) {
        String file_loc = path.replace("file://","");
        File file = new File(file_loc);
        // Uses CarportService and Api.PIC_UPLOAD, with the image sent as the multipart field named
        // "file".
        return mRepositoryManager.obtainRetrofitService(CarportService.class).uploadPic(Api.PIC_UPLOAD, HttpBodyUtils.prepareImagePart("file",file));
    }
}
