/*
 * Builds the rows of the permission screen on demand. getAuthorityEntity makes a fresh list on
 * each call and asks PermissionUtils for the current grant state of each permission. Nothing is
 * cached, so calling it again after the user returns from settings picks up any change. The model
 * and view sit in BasePresenter, and that method uses neither.
 */
package com.obvodor.app.aboratory.mvp.presenter;

import android.Manifest;
import android.app.Application;

import com.blankj.utilcode.util.PermissionUtils;
import com.obvodor.app.aboratory.mvp.contract.SystemAuthorityContract;
import com.obvodor.app.aboratory.mvp.model.entity.SystemAuthorityEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Lists the system permissions the app uses, each with why it is needed and whether it is granted
 * right now.
 */
@ActivityScope
public class SystemAuthorityPresenter extends BasePresenter<SystemAuthorityContract.Model, SystemAuthorityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SystemAuthorityPresenter(SystemAuthorityContract.Model model, SystemAuthorityContract.View rootView) {
        super(model, rootView);
    }

    public List<SystemAuthorityEntity> getAuthorityEntity() {
        // The order of the adds is the display order: five fixed rows whose titles and reasons are
        // literal text, not resources.
        List<SystemAuthorityEntity> list = new ArrayList<>();
        list.add(entity("相机", "用于扫一扫、拍照上传图片和人脸认证", Manifest.permission.CAMERA));
        list.add(entity("位置", "用于定位所在城市和附近的社区", Manifest.permission.ACCESS_FINE_LOCATION));
        list.add(entity("存储", "用于选择、保存图片和缓存数据", Manifest.permission.WRITE_EXTERNAL_STORAGE));
        list.add(entity("电话", "用于拨打物业电话", Manifest.permission.CALL_PHONE));
        list.add(entity("麦克风", "用于录制语音和视频", Manifest.permission.RECORD_AUDIO));
        return list;
    }

    private SystemAuthorityEntity entity(String title, String content, String permission) {
        // State is a label, not a flag: the first string when the permission is granted now, the
        // second otherwise. Anything that tests grant state must compare against these exact
        // texts.
        return new SystemAuthorityEntity(title, content, PermissionUtils.isGranted(permission) ? "已开启" : "去设置");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
