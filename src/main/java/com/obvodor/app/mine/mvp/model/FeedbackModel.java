/*
 * Builds the two requests behind the feedback screen: uploadPic turns a local image path into a
 * multipart upload, and feedback packs the text, one media link and device, network and app
 * details into a request body. Both fetch the MineService Retrofit service from the repository
 * manager on each call and return its Observable without subscribing, so no request goes out until
 * the caller subscribes.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.mine.mvp.contract.FeedbackContract;
import com.obvodor.app.mine.mvp.model.api.MineService;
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
public class FeedbackModel extends BaseModel implements FeedbackContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 图片上传
     *
     * @param filePath 文件路径
     */
    @Override
    public Observable<BaseResponse<UploadPicEntity>> uploadPic(String filePath) {
        String replace = filePath.replace("file://", "");
        File file = new File(replace);
        // The image goes out as a multipart part named "file", with Api.PIC_UPLOAD passed as the
        // first service argument.
        return mRepositoryManager.obtainRetrofitService(MineService.class).uploadPic(Api.PIC_UPLOAD, HttpBodyUtils.prepareImagePart("file",file));
    }

    /**
     * 意见反馈
     */
    @Override
    public Observable<BaseResponse> feedback(String content, String url,boolean isVideo) {
        Map<String,Object> map = new HashMap<>();
        map.put("content",content);
        // Exactly one of videoUrl or imgUrl is set, chosen by isVideo, and the url is stored even
        // when it is null.
        if(isVideo){
            map.put("videoUrl", url);
        }else {
            map.put("imgUrl", url);
        }
        map.put("sysType",1);
        map.put("sysVersion", DeviceUtils.getSDKVersionName());
        // Maker and model are joined by an underscore, so maker "A" and model "B" give "A_B".
        map.put("phoneModel",String.format("%s_%s", DeviceUtils.getManufacturer(), DeviceUtils.getModel()));
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // The starting 0 is never sent, because every branch of the switch assigns type.
        int type = 0;
        switch (networkType){
            case NETWORK_WIFI:
                type = 3;
                break;
            case NETWORK_4G:
                type = 1;
                break;
            case NETWORK_5G:
                type = 2;
                break;
            // Any network type other than Wi-Fi, 4G or 5G, including no connection, is sent as 4.
            default:
                type = 4;
                break;

        }
        map.put("netType",type );
        map.put("appVersion", AppUtils.getAppVersionName());
        return mRepositoryManager.obtainRetrofitService(MineService.class).feedback(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {
        // The injected references are cleared only after the base cleanup, and any later read of
        // them sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
