/*
 * Sends three verification-code requests and reports their outcome to a
 * HouseVerifyCodeContract.View. Each method builds a parameter map and reaches the Retrofit
 * service through the app component found from the given Context. The network call runs on an I/O
 * thread and results are delivered on the main thread. Loading is shown on subscribe and hidden
 * when the stream ends, and the stream is bound to the view's lifecycle. A response code of 0
 * calls the view's success method, any other code toasts the server message, and stream errors go
 * to the base subscriber built with the app's RxErrorHandler.
 */
package com.obvodor.app.house.mvp.presenter;

import android.content.Context;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.house.mvp.contract.HouseVerifyCodeContract;
import com.obvodor.app.house.mvp.model.api.HouseService;
import com.obvodor.app.login.mvp.model.api.LoginService;
import com.obvodor.app.login.mvp.model.entity.CodeEntity;
import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public enum HouseVerifyCodePresenter {
    /**
     * The single enum constant serves as the shared instance. It has no fields, so each call works
     * only with the view and context passed to it.
     */
    INSTANCE;

    /**
     * 获取验证码
     * @param mRootView
     * @param context
     * @param bizId
     * @param phone
     */
    public void getVerifyCode(HouseVerifyCodeContract.View mRootView, Context context, String bizId, String phone) {
        // The body is sent as JSON with keys bizId, bizType and phone; bizType is always the
        // string "1".
        Map<String, String> param = new HashMap<>();
        param.put("bizId", bizId);
        param.put("bizType", "1");
        param.put("phone", phone);
        // The subscribeOn(mainThread) below doOnSubscribe makes showLoading run on the main
        // thread. The upper subscribeOn(io), nearest the source, still decides where the request
        // itself runs.
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(HouseService.class)
                .getVerifyCode(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(param)))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(mRootView::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // Only code 0 counts as success. Any other code shows the server's msg as
                        // a toast; the second showText argument is 2 here and 3 in sendVerifiCode.
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 2);
                        } else {
                            mRootView.getVerifyCodeSuc();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to the base subscriber, which was built with the app
                        // component's RxErrorHandler.
                        super.onError(t);
                    }
                });
    }

    /**
     * 检验验证码
     * @param mRootView
     * @param context
     * @param code
     * @param phone
     */
    public void checkVerifyCode(HouseVerifyCodeContract.View mRootView, Context context, String code, String phone) {
        // The body is sent as JSON with keys code and phone; success calls checkVerifyCodeSuc on
        // the view.
        Map<String, String> param = new HashMap<>();
        param.put("code", code);
        param.put("phone", phone);
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(HouseService.class)
                .checkVerifyCode(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(param)))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(mRootView::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 2);
                        } else {
                            mRootView.checkVerifyCodeSuc();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Unlike the two methods above, this uses LoginService and passes the map itself rather than a
     * JSON RequestBody; type goes in as an Integer. Success calls the same getVerifyCodeSuc as
     * getVerifyCode, so the view cannot tell which request succeeded. The CodeEntity payload is
     * not read.
     */
    public void sendVerifiCode(HouseVerifyCodeContract.View mRootView, Context context, String phone, int type) {
        Map<String, Object> param = new HashMap<>();
        param.put("phone", phone);
        param.put("type", type);
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(LoginService.class)
                .sendVerifiCode(param).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CodeEntity>>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse<CodeEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                        } else {
                            mRootView.getVerifyCodeSuc();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
