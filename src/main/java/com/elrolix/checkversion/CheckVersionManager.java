/*
 * Keeps the version-check settings in the single enum instance: setters fill the fields, then
 * versionCheck checks the required ones, posts a JSON body built from them and the app's packed
 * version number, caches a successful reply under the applicationId, and reports a status or a
 * failure text to the listener on the main thread. setOnResult must be called before a reply
 * arrives, since every reply path calls the listener.
 */
package com.elrolix.checkversion;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.elrolix.checkversion.entity.CheckVersionEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 版本检测管理类: asks the version platform for the newest version and reports its status
 * (1 up to date, 2 optional update, 3 forced update) to the listener.
 */
public enum CheckVersionManager {
    INSTANCE;

    private Application application;
    /**
     * baseURL, applicationId and appChannelId are required by versionCheck; cityId and communityId
     * are sent only when set.
     */
    private String baseURL, applicationId, appChannelId, cityId, communityId;
    /**
     * 不提示的版本号
     */
    private String ignoreVersion;
    private onResult onResult;

    public void init(Application application) {
        this.application = application;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setAppChannelId(String appChannelId) {
        this.appChannelId = appChannelId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    /**
     * A newest version with this name is reported as up to date.
     */
    public void setIgnoreVersion(String ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    public void setOnResult(onResult onResult) {
        this.onResult = onResult;
    }

    /**
     * 获取请求回来的数据 (the last successful reply for this applicationId)
     */
    public String getCheckVersionData() {
        // Returns the JSON of the last code-200 reply stored under applicationId, or the SPUtils
        // default when nothing has been stored.
        return SPUtils.getInstance("checkversion").getString(applicationId);
    }

    /**
     * 比对版本
     */
    public void versionCheck() {
        // A missing required setting shows a toast and returns before any request, so the listener
        // is not called in that case.
        if (TextUtils.isEmpty(baseURL)) {
            ToastUtils.showShort("地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(applicationId)) {
            ToastUtils.showShort("appId不能为空");
            return;
        }
        if (TextUtils.isEmpty(appChannelId)) {
            ToastUtils.showShort("channel不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("applicationId", applicationId);
        map.put("platform", 2);
        // getVersionCode packs the installed version name, e.g. "2.3.15" is sent as 200315, and 0
        // when the name can't be parsed.
        map.put("startVersionCode", getVersionCode());
        map.put("appChannelId", appChannelId);
        if (!TextUtils.isEmpty(cityId)) {
            map.put("cityId", cityId);
        }
        if (!TextUtils.isEmpty(communityId)) {
            map.put("communityId", communityId);
        }
        Log.i("入参", map.toString());
        // The map goes out as a JSON body; the call runs on the IO scheduler and the result
        // arrives on the main thread, so the listener can touch views.
        CheckVersionHttpHelper.getInstance().getServiceApi().checkVersion(baseURL, RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckVersionEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CheckVersionEntity entity) {
                        // Only code 200 counts as success; any other code sends the whole reply,
                        // turned back into JSON, to the failure callback.
                        if (entity.getCode() == 200) {
                            // The reply is cached before the status is decided, so a reply about
                            // an ignored version still replaces the stored data.
                            SPUtils.getInstance("checkversion").put(applicationId, new Gson().toJson(entity));
                            // status stays 1 when data is null or the newest versionName equals
                            // ignoreVersion; e.g. with ignoreVersion "3.1.0", a reply for 3.1.0
                            // with status 3 is reported as 1.
                            int status = 1;
                            if (entity.getData() != null && !TextUtils.equals(entity.getData().getVersionName(), ignoreVersion)) {
                                status = entity.getData().getVersionStatus();
                            }
                            onResult.setOnSuccessResult(status, entity);
                        } else {
                            onResult.setOnFailResult(new Gson().toJson(entity));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors reach the listener as the throwable's toString
                        // text.
                        onResult.setOnFailResult(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取版本号 ( 主版本 * 100000 + 次版本 * 100 + 修订号 ), 0 when the name does not fit
     */
    private int getVersionCode() {
        String appVersionName = AppUtils.getAppVersionName();
        int versionCode = 0;
        if (!TextUtils.isEmpty(appVersionName)) {
            try {
                // Splits on literal dots; e.g. "2.3.15" gives 2 * 100000 + 3 * 100 + 15 = 200315,
                // and a fourth part is ignored. Fewer than three parts or a non-numeric part
                // throws, is caught, and leaves 0. A revision of 100 or more spills into the minor
                // place.
                String[] versionArray = appVersionName.split("\\.");
                versionCode = Integer.parseInt(versionArray[0]) * 100000 + Integer.parseInt(versionArray[1]) * 100 + Integer.parseInt(versionArray[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionCode;
    }

    /**
     * Success gets the status and the parsed reply; failure gets one text, either the reply as
     * JSON or the error's text.
     */
    public interface onResult {
        void setOnSuccessResult(int code, CheckVersionEntity entity);

        void setOnFailResult(String msg);
    }
}
