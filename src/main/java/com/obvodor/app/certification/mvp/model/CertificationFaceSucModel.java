package com.obvodor.app.certification.mvp.model;

import android.app.Application;

import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.carport.mvp.model.api.CarportService;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.certification.mvp.contract.CertificationFaceSucContract;
import com.obvodor.app.certification.mvp.model.api.CertificationService;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;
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
 * Repository-backed model for the face step: uploads the photo and sends the certification record
 * by one of three endpoints.
 */
@ActivityScope
public class CertificationFaceSucModel extends BaseModel implements CertificationFaceSucContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CertificationFaceSucModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UploadPicEntity>> uploadPic(String uri) {
        String path = uri.replace("file://", "");//file路径
        File file = new File(path);
        Map<String, Object> params = new HashMap<>();
        // Tells the upload endpoint which folder to store the picture under.
        params.put("path","tiefu/certification");
        // Multipart part name "file" must match what the upload endpoint reads.
        return mRepositoryManager.obtainRetrofitService(CarportService.class).uploadPic1(Api.PIC_UPLOAD,params,HttpBodyUtils.prepareImagePart("file",file));
    }
    /**
     * A null realNameAutnentication throws on the first getter; null field values are still put
     * into the map as they are.
     */
    @Override
    public Observable<BaseResponse> realNameAuthentication(RealNameAutnentication realNameAutnentication,String phone,boolean isLogin) {
        // Raw Map because the values mix strings, ids and dates from the entity.
        Map params = new HashMap();
        params.put("address", realNameAutnentication.getAddress());
        params.put("authority", realNameAutnentication.getAuthority());
        params.put("birthday", realNameAutnentication.getBirthday());
        params.put("createTime", realNameAutnentication.getCreateTime());
        // 民族
        params.put("ethnicity", realNameAutnentication.getEthnicity());
        // 主键ID
        params.put("id", realNameAutnentication.getId());
        // 身份证正面图片
        params.put("idCard1", realNameAutnentication.getIdCard1());
        // 身份证反面图片
        params.put("idCard2", realNameAutnentication.getIdCard2());
        // 身份证号码
        params.put("idNo", realNameAutnentication.getIdNo());
        // 头像
        params.put("imgUrl", realNameAutnentication.getImgUrl());
        // 姓名
        params.put("name", realNameAutnentication.getName());
        // 电话号码
        params.put("phone", phone);
        // 证件类型
        params.put("type", realNameAutnentication.getType());
        // 更新时间
        params.put("updateTime", realNameAutnentication.getUpdateTime());
        // 用户id，仅登录状态下传入
        if (isLogin) {
            // When not logged in, the key is left out entirely rather than sent as null.
            params.put("userId", LoginInfoManager.INSTANCE.getUserId());
        }
        // 签发日期
        params.put("validityBegin", realNameAutnentication.getValidityBegin());
        // 失效日期
        params.put("validityEnd", realNameAutnentication.getValidityEnd());

        // The map becomes the request body via HttpBodyUtils; the key names form the server
        // contract.
        return mRepositoryManager.obtainRetrofitService(CertificationService.class)
                .realNameAuthentication(HttpBodyUtils.getBodyRequest(params));
    }

    /**
     * Same body as realNameAuthentication, sent to the prealNameAuthentication endpoint; keep the
     * three builders in step when a key changes.
     */
    @Override
    public Observable<BaseResponse> prealNameAuthentication(RealNameAutnentication realNameAutnentication,String phone,boolean isLogin) {
        Map params = new HashMap();
        params.put("address", realNameAutnentication.getAddress());
        params.put("authority", realNameAutnentication.getAuthority());
        params.put("birthday", realNameAutnentication.getBirthday());
        params.put("createTime", realNameAutnentication.getCreateTime());
        // 民族
        params.put("ethnicity", realNameAutnentication.getEthnicity());
        // 主键ID
        params.put("id", realNameAutnentication.getId());
        // 身份证正面图片
        params.put("idCard1", realNameAutnentication.getIdCard1());
        // 身份证反面图片
        params.put("idCard2", realNameAutnentication.getIdCard2());
        // 身份证号码
        params.put("idNo", realNameAutnentication.getIdNo());
        // 头像
        params.put("imgUrl", realNameAutnentication.getImgUrl());
        // 姓名
        params.put("name", realNameAutnentication.getName());
        // 电话号码
        params.put("phone", phone);
        // 证件类型
        params.put("type", realNameAutnentication.getType());
        // 更新时间
        params.put("updateTime", realNameAutnentication.getUpdateTime());
        // 用户id，仅登录状态下传入
        if (isLogin) {
            // Read at call time, so it reflects the current login state, not the state when the
            // model was built.
            params.put("userId", LoginInfoManager.INSTANCE.getUserId());
        }
        // 签发日期
        params.put("validityBegin", realNameAutnentication.getValidityBegin());
        // 失效日期
        params.put("validityEnd", realNameAutnentication.getValidityEnd());


        return mRepositoryManager.obtainRetrofitService(CertificationService.class)
                .prealNameAuthentication(HttpBodyUtils.getBodyRequest(params));
    }

    /**
     * Sends the full record, not just imgUrl, so every other field must still be filled when only
     * the avatar changes.
     */
    @Override
    public Observable<BaseResponse> modifyTheAvatar(RealNameAutnentication realNameAutnentication,String phone,boolean isLogin) {
        Map params = new HashMap();
        params.put("address", realNameAutnentication.getAddress());
        params.put("authority", realNameAutnentication.getAuthority());
        params.put("birthday", realNameAutnentication.getBirthday());
        params.put("createTime", realNameAutnentication.getCreateTime());
        // 民族
        params.put("ethnicity", realNameAutnentication.getEthnicity());
        // 主键ID
        params.put("id", realNameAutnentication.getId());
        // 身份证正面图片
        params.put("idCard1", realNameAutnentication.getIdCard1());
        // 身份证反面图片
        params.put("idCard2", realNameAutnentication.getIdCard2());
        // 身份证号码
        params.put("idNo", realNameAutnentication.getIdNo());
        // 头像
        params.put("imgUrl", realNameAutnentication.getImgUrl());
        // 姓名
        params.put("name", realNameAutnentication.getName());
        // 电话号码
        params.put("phone", phone);
        // 证件类型
        params.put("type", realNameAutnentication.getType());
        // 更新时间
        params.put("updateTime", realNameAutnentication.getUpdateTime());
        // 用户id，仅登录状态下传入
        if (isLogin) {
            params.put("userId", LoginInfoManager.INSTANCE.getUserId());
        }
        // 签发日期
        params.put("validityBegin", realNameAutnentication.getValidityBegin());
        // 失效日期
        params.put("validityEnd", realNameAutnentication.getValidityEnd());

        return mRepositoryManager.obtainRetrofitService(CertificationService.class)
                .modifyTheAvatar(HttpBodyUtils.getBodyRequest(params));
    }
    /**
     * Clears the injected fields after the base cleanup; calling the API methods afterwards relies
     * only on mRepositoryManager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
