/*
 * Runs two certification requests from one enum instance. Each request builds a map body, calls
 * CertificationService through the repository manager of the context's app component and handles
 * the reply on the main thread. getUserVerify looks up a phone's verification record and routes to
 * one of three screens. updatePhone submits a shared phone change and, on success, clears the
 * house detail share id and posts a refresh event. A non-zero server code is shown as a toast, and
 * thrown errors are left to InterceptErrorHandleSubscriber's onError.
 */
package com.obvodor.app.certification.mvp;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.certification.mvp.model.api.CertificationService;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;
import com.obvodor.app.house.mvp.ui.fragment.HouseDetailOwnerFragment;
import com.google.gson.Gson;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * 业主认证管理，处理逻辑都在这，以和链接仓库一样的特性，只能有一个，即单例
 */
public enum CertificatonManager {
    INSTANCE;//特性，持有枚举自己的实例，形成单例

    /*通过手机号查询用户信息*/
    public void getUserVerify(IView view, Context context, String phone, boolean isSef) {
        // The body is the map {"phone": phone}, serialized with a new Gson and sent as
        // application/json.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // The first subscribeOn runs the request on the io scheduler. The second comes after
        // doOnSubscribe, so showLoading runs on the main thread. observeOn moves the reply and the
        // doFinally hideLoading onto the main thread, and bindToLifecycle ties the stream to the
        // view's lifecycle.
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(CertificationService.class)
                .getUserVerify(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(dis -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<RealNameAutnentication>>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse<RealNameAutnentication> response) {
                        // Code 0 means the lookup itself succeeded, and null data then means the
                        // phone has no verification record yet.
                        if (response.getCode() == 0) {
                            if (response.getData() == null) {//未认证
                                // With isSef false the user goes to the house verify-code route,
                                // and with isSef true to the certification detail route. Both
                                // routes carry isSef and phone.
                                if(!isSef){
                                    ARouter.getInstance()
                                            .build("/house/verifycode")
                                            .withBoolean("isSef",isSef)
                                            .withString("phone",phone)
                                            .navigation();
                                }else{
                                    ARouter.getInstance()
                                            .build("/certification/detail")
                                            .withBoolean("isSef",isSef)
                                            .withString("phone",phone)
                                            .navigation();
                                }

                            } else {//跳转到认证完成页
                                // Any non-null record, whatever its fields hold, leads to the
                                // complete screen with the same two extras.
                                ARouter.getInstance()
                                        .build("/certification/complete")
                                        .withBoolean("isSef",isSef)
                                        .withString("phone", phone)
                                        .navigation();
                            }
                        } else {
                            // For a non-zero code the server's message is shown, and the 2 is
                            // passed to ToasCustUtils as it stands.
                            ToasCustUtils.showText(response.getMsg(), 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates, so error reporting stays with the base subscriber, and
                        // hideLoading still runs through doFinally.
                        super.onError(e);
                    }
                });
    }


    /*更新手机号码*/
    public void updatePhone(Context context, String communityId, String phone, String shareId) {
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", communityId);
        map.put("phone", phone);
        map.put("shareId", shareId);
        // Only a Context is passed in, so there is no loading indicator and no lifecycle binding,
        // and the reply is handled whenever it arrives.
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(CertificationService.class)
                .shareUpdatePhone(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        if (response.getCode() == 0) {
                            // 清除分享id并刷新房屋详情
                            HouseDetailOwnerFragment.shareId = null;
                            // The static shareId is cleared before the event is posted, so the
                            // refreshed house detail sees no pending share. The event payload is
                            // an empty string, and subscribers match on the tag.
                            EventBus.getDefault().post("", "extra_house_refresh_detail");
                        } else {
                            ToasCustUtils.showText(response.getMsg(), 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
