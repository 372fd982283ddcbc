/*
 * Posts the configured resourceId and userId as a JSON body to the remark endpoint at baseURL, and
 * reports the outcome to one registered listener. Callers set the fields and the listener first,
 * then call checkAdreRemark. The request runs on an IO scheduler and its result is delivered on
 * the Android main thread. Only response code 200 counts as success; any other code, or a
 * transport error, reaches the listener as a failure string.
 */
package com.elrolix.adresource;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.elrolix.adresource.entity.AdreRemarkEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The single INSTANCE makes every setting and the listener process-wide, so all callers share them
 * and the last setter call wins.
 */
public enum AdreRemarkManager {
    INSTANCE;
    /**
     * Must be set before checkAdreRemark, because onNext and onError call it directly.
     */
    private onResult onResult;
    /**
     * Replaced by each new request's subscription; it holds only the latest one.
     */
    private Disposable disposable;
    private String baseURL, resourceId, userId,extendParams;

    public String getBaseURL() {
        return baseURL;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getExtendParams() {
        return extendParams;
    }

    public void setExtendParams(String extendParams) {
        this.extendParams = extendParams;
    }

    public void setOnResult(AdreRemarkManager.onResult onResult) {
        this.onResult = onResult;
    }

    /**
     * Checks baseURL, then resourceId, then userId, and stops at the first that is null or empty
     * after a short toast, so no request is sent and the listener is not called.
     */
    public void checkAdreRemark() {
        if (TextUtils.isEmpty(baseURL)) {
            ToastUtils.showShort("地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(resourceId)) {
            ToastUtils.showShort("resourceId不能为空");
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showShort("userId不能为空");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("resourceId", resourceId);
        params.put("userId", userId);
        Log.i("入参", params.toString());
        // Gson turns the map into a body such as {"resourceId":"r1","userId":"u1"}; HashMap does
        // not fix the key order.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        AdreSourceHttpHelper.getInstance().getServiceApi().getAdreRemarks(baseURL, body)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdreRemarkEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(AdreRemarkEntity entity) {
                        // Success here means code 200, not 0 as in AdreSourceManager. Any other
                        // code sends the whole entity, serialized back to JSON, as the failure
                        // text.
                        if (entity.getCode() == 200) {
                            onResult.setOnSuccessResult();
                        } else {
                            onResult.setOnFailResult(new Gson().toJson(entity));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // toString gives the exception class name followed by its message, if it
                        // has one.
                        onResult.setOnFailResult(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * For each request that passes validation, one of these is called on the main thread. Success
     * carries no data, and failure carries either entity JSON or exception text.
     */
    public interface onResult {
        void setOnSuccessResult();

        void setOnFailResult(String errorMassage);
    }
}
