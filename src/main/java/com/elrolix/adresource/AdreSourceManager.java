/*
 * Fetches an ad resource for a booth and community using cache-then-network. A JSON string cached
 * in ACache under a key built from the base URL, booth id and community id goes to the listener at
 * once. The request is then posted, and a response with code 0 refreshes that cache entry. init or
 * setApplication must run before checkAdre, because the cache lookup uses the stored Application
 * before any field is checked. The listener gets the network result only when nothing was cached
 * at call time; otherwise the fresh data waits in the cache for the next call. unbindSubscribe
 * disposes of the latest request's subscription.
 */
package com.elrolix.adresource;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.elrolix.adresource.entity.ACache;
import com.elrolix.adresource.entity.AdreSourceEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The single INSTANCE shares the Application, settings and listener across the whole process.
 */
public enum AdreSourceManager {
    INSTANCE;
    /**
     * Used only as the context for ACache, in both the lookup and the store.
     */
    private Application application;
    private onResult onResult;
    private Disposable disposable;
    /**
     * communityId and userId are never validated. A null communityId still joins the cache key as
     * text: baseURL "u", booth "b1" and community null give "u_b1_null".
     */
    private String baseURL, applicationId, advertisementBoothId, communityId, userId;

    public void init(Application app) {
        application = app;
    }

    public void setOnResult(onResult onResult) {
        this.onResult = onResult;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getAdvertisementBoothId() {
        return advertisementBoothId;
    }

    public void setAdvertisementBoothId(String advertisementBoothId) {
        this.advertisementBoothId = advertisementBoothId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void checkAdre() {
        // The cache key combines the base URL with the booth and community ids, so each booth and
        // community keeps its own entry.
        final String cacheKey = baseURL + "_" + advertisementBoothId + "_" + communityId;
        // The read happens before validation, so a cached hit reaches the listener even when a
        // missing field then stops the request.
        String json  = ACache.get(application).getAsString(cacheKey);
        if (!TextUtils.isEmpty(json)) {

            // Delivered on the caller's thread, before any request is made.
            onResult.setOnSuccessResult(json);
        }
        if (TextUtils.isEmpty(baseURL)) {
            ToastUtils.showShort("地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(applicationId)) {
            ToastUtils.showShort("applicationId不能为空");
            return;
        }
        if (TextUtils.isEmpty(advertisementBoothId)) {
            ToastUtils.showShort("advertisementBoothId不能为空");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("applicationId", applicationId);
        params.put("platform", 2);
        params.put("advertisementBoothId", advertisementBoothId);
        params.put("communityId", communityId);
        params.put("userId", userId);
        Log.i("入参", params.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        // The response is observed on the main thread, so listener callbacks may touch views.
        AdreSourceHttpHelper.getInstance().getServiceApi().getAdreSource(baseURL, body)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdreSourceEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(AdreSourceEntity entity) {
                        // Success here is code 0, not 200 as in AdreRemarkManager.
                        if (entity.getCode() == 0) {
                            // json is the value read before the request. The listener therefore
                            // sees network data only when the cache was empty at call time, and
                            // hears once per call on a cache hit.
                            if (TextUtils.isEmpty(json)) {
                                Log.i("是否通过接口返回", "是" + json);
                                onResult.setOnSuccessResult(new Gson().toJson(entity));
                            }
                            Log.i("是否通过接口返回", json + "");
                            // Any success code 0 overwrites the cached entry for this key, even
                            // when nothing was sent to the listener.
                            ACache.get(application).put(cacheKey, new Gson().toJson(entity));
                        } else {
                            // The cache is left untouched on failure, so the previous entry is
                            // served again next time.
                            onResult.setOnFailResult(new Gson().toJson(entity));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        onResult.setOnFailResult(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only the most recent request's subscription is held here. Calling with none started, or a
     * second time, does nothing because both null and already-disposed are skipped.
     */
    public void unbindSubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Success JSON has the same shape whether it came from the cache or the network, since both
     * are Gson output of AdreSourceEntity.
     */
    public interface onResult {
        void setOnSuccessResult(String json);

        void setOnFailResult(String errorMassage);
    }
}
