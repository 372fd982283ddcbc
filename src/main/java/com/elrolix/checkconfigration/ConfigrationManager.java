/*
 * Runs a remote configuration check for the app and caches the answer locally. A caller calls init
 * with the Application, sets the base URL and the required applicationId and channel (cityId and
 * communityId are optional), may set an onResult listener, then calls startMonitoring. From then
 * on, each activity creation while activationAppUpdate is true posts a JSON request through
 * ConfigrationHttpHelper. A response with code 200 is stored as JSON under the applicationId key,
 * and getConfigrationData and getConfigrationBean read that cached copy back. The single enum
 * instance holds all state, including the Disposable of the latest request.
 */
package com.elrolix.checkconfigration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.elrolix.checkconfigration.entity.ConfigrationEntity;
import com.elrolix.checkconfigration.entity.ConfigrationSPUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 验证平台配置管理类
 */
public enum ConfigrationManager {
    INSTANCE;

    /**
     * app ：上下文
     */
    private Application application;

    /**
     * 必须参数：applicationId
     */
    private String applicationId;

    /**
     * 必须参数：appChannelId 渠道号
     */
    private String channel;

    /**
     * 可选参数：cityId
     */
    private String cityId;

    /**
     * 可选参数：communityId
     */
    private String communityId;

    /**
     * 验证平台请求地址
     */
    private String baseURL;

    /**
     * 记得在请求销毁的时候，要取消这个请求
     */
    private Disposable disposable;

    /**
     * 请求是否开启
     * 默认请求是开启
     */
    public boolean activationAppUpdate = true;

    /**
     * 结果回调
     */
    private onResult onResult;

    /**
     * 初始化
     *
     * @param application
     */
    public void init(Application application) {
        this.application = application;
    }

    /**
     * 获取 applicationId
     *
     * @return
     */
    public String getApplicationId() {
        return applicationId;
    }

    /**
     * 设置 applicationId
     *
     * @param applicationId
     */
    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * 获取 channel
     *
     * @return
     */
    public String getChannel() {
        return channel;
    }

    /**
     * 设置 channel
     *
     * @param channel
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * 获取 cityId
     *
     * @return
     */
    public String getCityId() {
        return cityId;
    }

    /**
     * 设置 cityId
     *
     * @param cityId
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * 获取 communityId
     *
     * @return
     */
    public String getCommunityId() {
        return communityId;
    }

    /**
     * 设置 communityId
     *
     * @param communityId
     */
    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    /**
     * 监听结果
     *
     * @param onResult
     */
    public void setOnResult(com.elrolix.checkconfigration.ConfigrationManager.onResult onResult) {
        this.onResult = onResult;
    }

    /**
     * 获取请求地址
     *
     * @return
     */
    public String getBaseURL() {
        return baseURL;
    }

    /**
     * 设置请求地址
     *
     * @param baseURL
     */
    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    /**
     * 请求是否开启
     *
     * @return
     */
    public boolean isActivationAppUpdate() {
        // Only the lifecycle callbacks read this. There is no setter, so callers change the public
        // field activationAppUpdate directly to stop or resume the checks.
        return activationAppUpdate;
    }

    /**
     * 设置必填参数
     *
     * @param applicationId
     * @param channel
     */
    public void setObligatoryParameters(String applicationId, String channel) {
        // Sets both values that checkConfigration requires. The applicationId is also the key the
        // response is cached under.
        this.applicationId = applicationId;
        this.channel = channel;
    }

    /**
     * Parses the cached response again on every call. Returns the first configuration entry whose
     * key equals the given key. Returns null when nothing is cached, when the data or its list is
     * missing or empty, or when no entry matches.
     */
    public ConfigrationEntity.DataBean.ConfigrationsBean getConfigrationBean(String key) {
        ConfigrationEntity configrationEntity = new Gson().fromJson(getConfigrationData(), ConfigrationEntity.class);
        if (configrationEntity != null) {
            if (configrationEntity.getData() != null) {
                if (configrationEntity.getData().getConfigrations() != null) {
                    if (configrationEntity.getData().getConfigrations().size() > 0) {
                        List<ConfigrationEntity.DataBean.ConfigrationsBean> configrationsBeans = configrationEntity.getData().getConfigrations();
                        for (int i = 0; i < configrationsBeans.size(); i++) {
                            if (configrationsBeans.get(i).getKey().equals(key)) {
                                return configrationsBeans.get(i);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取请求回来的数据
     */
    public String getConfigrationData() {
        // Reads the cache entry for the current applicationId, so that value must be set first. A
        // different applicationId reads a different entry.
        return ConfigrationSPUtil.getString(applicationId);
    }

    /**
     * 开始监听 activity 生命周期
     */
    public void startMonitoring() {
        if (application == null) {
            Log.i("ConfigrationManager", "monitorActivityLifecycle, application can't be null!");
        } else {
            // Each call registers another callbacks instance, so calling this twice starts two
            // checks for every activity creation.
            application.registerActivityLifecycleCallbacks(new MPActivityLifecycleCallbacks());
        }
    }

    /**
     * Ties the check to the activity lifecycle. Creating any activity starts a new request, and
     * destroying the activity that started it cancels that request.
     */
    public class MPActivityLifecycleCallbacks extends ConfigrationActivityLifecycleCallbacks {

        /**
         * The activity whose creation started the latest check
         */
        private Activity requestOwner;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            super.onActivityCreated(activity, savedInstanceState);
            if (isActivationAppUpdate()) {
                requestOwner = activity;
                checkConfigration();
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            // Only destroying the activity that started the latest check disposes the one
            // shared request.
            if (activity == requestOwner) {
                requestOwner = null;
                unbindSubscribe();
            }
        }
    }

    /**
     * 检测配置
     */
    public void checkConfigration() {
        // The required values are checked in turn. The first missing one shows a toast, and no
        // request is sent.
        if (TextUtils.isEmpty(baseURL)) {
            ToastUtils.showShort("地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(applicationId)) {
            ToastUtils.showShort("appId不能为空");
            return;
        }
        if (TextUtils.isEmpty(channel)) {
            ToastUtils.showShort("channel不能为空");
            return;
        }
        // md5 stays an empty string when nothing is cached. Otherwise it is the MD5 hex string of
        // the cached JSON, and it is sent with the request.
        String md5 = "";
        if (!TextUtils.isEmpty(getConfigrationData())) {
            md5 = EncryptUtils.encryptMD5ToString(getConfigrationData());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("applicationId", applicationId);
        map.put("platform", 2);
        // Derived from the version name by getVersionCode; for example, 1.2.3 gives 100203.
        map.put("startVersionCode", getVersionCode());
        map.put("appChannelId", channel);
        map.put("md5", md5);
        // The optional ids are added only when non-empty, so absent ones are left out of the JSON
        // rather than sent as empty strings.
        if (!TextUtils.isEmpty(cityId)) {
            map.put("cityId", cityId);
        }
        if (!TextUtils.isEmpty(communityId)) {
            map.put("communityId", communityId);
        }
        Log.i("入参", map.toString());
        // The map is serialized to a JSON body and posted with baseURL as the full URL. With two
        // subscribeOn calls, RxJava uses the one nearest the source, so the request runs on the io
        // scheduler while the callbacks arrive on the main thread.
        ConfigrationHttpHelper.getInstance().getServiceApi().getConfigration(baseURL, RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConfigrationEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so unbindSubscribe can cancel it. Each later check replaces this
                        // reference.
                        disposable = d;
                    }

                    @Override
                    public void onNext(ConfigrationEntity configrationEntity) {
                        // Only a code of 200 is cached, and it overwrites the previous entry under
                        // applicationId. Any other code is reported as the whole entity serialized
                        // to JSON.
                        if (configrationEntity.getCode() == 200) {
                            ConfigrationSPUtil.putString(applicationId, new Gson().toJson(configrationEntity));
                            // Without a listener set through setOnResult the result is not
                            // reported.
                            if (onResult != null) {
                                onResult.setOnSuccessResult(configrationEntity);
                            }
                        } else if (onResult != null) {
                            onResult.setOnFailResult(new Gson().toJson(configrationEntity));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (onResult != null) {
                            // Network or parsing errors reach the listener as the throwable's
                            // toString text, and nothing is cached.
                            onResult.setOnFailResult(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取版本号 ( 主版本 * 100000 + 次版本 * 100 + 修订号 )
     *
     * @return
     */
    private int getVersionCode() {
        // The version name is split on dots into major, minor and patch parts; for example, 1.2.3
        // gives 1*100000 + 2*100 + 3 = 100203.
        String appVersionName = AppUtils.getAppVersionName();
        Log.i("入参版本号", appVersionName + "");
        int versionCode = 0;
        if (!TextUtils.isEmpty(appVersionName)) {
            try {
                String[] versionArray = appVersionName.split("\\.");
                if (versionArray != null) {
                    if (versionArray.length > 0) {
                        int num0 = Integer.parseInt(versionArray[0]);
                        // An empty middle or last part counts as 0, so 1..3 gives 100003. A name
                        // with fewer than three parts, or a part that is not a number, throws
                        // instead; the catch turns that into a toast, and the method returns 0.
                        int num1 = Integer.parseInt(TextUtils.isEmpty(versionArray[1]) ? "0" : versionArray[1]);
                        int num2 = Integer.parseInt(TextUtils.isEmpty(versionArray[2]) ? "0" : versionArray[2]);
                        versionCode = num0 * 100000 + num1 * 100 + num2;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("版本号不符合规范");
            }
        }
        return versionCode;
    }

    /**
     * 解绑
     */
    public void unbindSubscribe() {
        // Does nothing when no request has been made yet or when the latest one is already
        // disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Listener for check results, called on the main thread. A failure passes either the non-200
     * response as JSON or the error's text.
     */
    public interface onResult {
        /**
         * 成功
         *
         * @param configrationEntity
         */
        void setOnSuccessResult(ConfigrationEntity configrationEntity);

        /**
         * 失败
         *
         * @param result
         */
        void setOnFailResult(String result);
    }
}
