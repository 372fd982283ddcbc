/*
 * Runs the guard screen's network requests and hands the results to the view. Each request method
 * builds a Retrofit call through the app component found from the given Context. It shows the
 * loading indicator on subscribe, hides it when the stream ends, and binds the stream to the
 * view's lifecycle. A response with code 0 passes its data to the matching view callback, while
 * any other code shows the server message in a toast. The injected fields are released in
 * onDestroy.
 */
package com.obvodor.app.guard.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.certification.mvp.model.api.CertificationService;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;
import com.obvodor.app.guard.mvp.contract.GuardContract;
import com.obvodor.app.guard.mvp.model.api.GuardService;
import com.obvodor.app.guard.mvp.model.entity.GuardCurrentEntity;
import com.obvodor.app.guard.mvp.model.entity.GuardPassingEntity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class GuardPresenter extends BasePresenter<GuardContract.Model, GuardContract.View> {
    /**
     * These four fields are filled by field injection after construction. The request methods
     * below never read them, so nulling them in onDestroy does not affect those methods.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public GuardPresenter(GuardContract.Model model, GuardContract.View rootView) {
        // The model and view go to BasePresenter. The injected fields are still null when this
        // returns and are assigned right afterwards.
        super(model, rootView);

    }

    /**
     * 实名认证状态
     *
     * @param mRootView
     * @param context
     */
    public void getUserVerify(GuardContract.View mRootView, Context context) {
        // The body is a one-key JSON object, {"phone": user name}, serialized with Gson and sent
        // as application/json.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", LoginInfoManager.INSTANCE.getUserName());
        // Both the Retrofit service and the subscriber's RxErrorHandler come from the app
        // component reached through context, not from this presenter's injected fields.
        ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager()
                .obtainRetrofitService(CertificationService.class)
                .getUserVerify(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The second subscribeOn sits below this operator, so subscription and this
                    // callback run on the main thread. The earlier subscribeOn(Schedulers.io())
                    // still moves the network call itself to an IO thread.
                    mRootView.showLoading();//显示下拉刷新的进度条
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs once after success, error or disposal through the lifecycle
                    // binding, so the indicator is hidden in every case.
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<RealNameAutnentication>>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse<RealNameAutnentication> phoneCodeBaseResponse) {
                        // Only code 0 counts as success; any other code, even with data present,
                        // shows the message in a toast instead of calling the view.
                        if (phoneCodeBaseResponse.getCode() == 0) {//请求成功
                            mRootView.getUserVerifySuc(phoneCodeBaseResponse.getData());
                        } else {
                            ToasCustUtils.showText(phoneCodeBaseResponse.getMsg(), 2);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 当前岗列表
     * @param mRootView
     * @param context
     */
    public void getGuardList(GuardContract.View mRootView, Context context){
        Map<String, Object> map = new HashMap<>();
        // Same pipeline as getUserVerify, but the body carries the logged-in user's id under
        // userUuid and successful data goes to getGuardListSuc.
        map.put("userUuid", LoginInfoManager.INSTANCE.getUserId());
        ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager()
                .obtainRetrofitService(GuardService.class)
                .getGuardList(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示下拉刷新的进度条
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<GuardCurrentEntity>>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse<GuardCurrentEntity> baseResponse) {
                        if(baseResponse.getCode() == 0){
                            mRootView.getGuardListSuc(baseResponse.getData());
                        }else {
                            ToasCustUtils.showText(baseResponse.getMsg(), 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 我的通行
     * @param mRootView
     * @param context
     */
    public void getPassingGuardList(GuardContract.View mRootView, Context context){
        // No body is built here because this endpoint takes none; successful data goes to
        // getGuardPassingListSuc.
        ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager()
                .obtainRetrofitService(GuardService.class)
                .getPassingGuardList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示下拉刷新的进度条
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<GuardPassingEntity>>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse<GuardPassingEntity> baseResponse) {
                        if(baseResponse.getCode() == 0){
                            mRootView.getGuardPassingListSuc(baseResponse.getData());
                        }else {
                            ToasCustUtils.showText(baseResponse.getMsg(), 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 释放全局变量
     */
    @Override
    public void onDestroy() {
        // Base cleanup runs first, and then the four injected references are dropped, so after
        // this those fields read as null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
