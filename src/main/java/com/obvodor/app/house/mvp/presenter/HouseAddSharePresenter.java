/*
 * Sends the form that shares a house with a family member or tenant, and looks up whether the
 * invitee has passed real-name verification. addShare goes through the injected model and shows a
 * loading indicator for the call. It tells the view only when the server answers with code 0; any
 * other code shows the server's message instead. getUserVerify skips the model: it builds a JSON
 * body itself, gets the certification service from the app component, and hands the verification
 * data to the view it is given. Both requests run on an I/O thread, deliver on the main thread and
 * are disposed when the view's lifecycle ends.
 */
package com.obvodor.app.house.mvp.presenter;

import android.app.Application;
import android.content.Context;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.certification.mvp.model.api.CertificationService;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;
import com.obvodor.app.house.mvp.contract.HouseAddShareContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter of adding a family member or tenant to a house, with a look-up of the invitee's real-name verification.
 */
@ActivityScope
public class HouseAddSharePresenter extends BasePresenter<HouseAddShareContract.Model, HouseAddShareContract.View> {
    /**
     * Passed to the subscriber in addShare so thrown network and parsing errors go through the
     * shared error handling; it is null after onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger builds the presenter with the activity's model and view; BasePresenter keeps them as
     * mModel and mRootView, which the requests below use.
     */
    @Inject
    public HouseAddSharePresenter(HouseAddShareContract.Model model, HouseAddShareContract.View rootView) {
        super(model, rootView);
    }

    public void addShare(String sharedName, String phone, String sharedIdNo, String sharedAddress, String sharedType, String tenancyBeginTime, String tenancyEndTime, String estateId, String communityId) {
        // The first subscribeOn puts the request itself on an I/O thread. The later
        // subscribeOn(mainThread) makes doOnSubscribe, which sits between them, run on the main
        // thread so showLoading can touch the UI. doFinally hides the indicator after success,
        // error or disposal alike.
        mModel.addShare(sharedName, phone, sharedIdNo, sharedAddress, sharedType, tenancyBeginTime, tenancyEndTime, estateId, communityId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // Code 0 is success. For any other code the server's message is shown and
                        // addShareSuc is not called, so the view stays as it was.
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        mRootView.addShareSuc();
                    }
                });
    }

    /**
     * 被邀请人的实名认证状态 (asked as the phone number is typed)
     */
    public void getUserVerify(HouseAddShareContract.View mRootView, Context context, String phone) {
        // The mRootView parameter shadows the field, so both the result and the lifecycle binding
        // use the view passed in. Gson turns the one-entry map into a JSON object with a single
        // phone key.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // The certification service and the error handler both come from the app component reached
        // through context, not from this presenter's model or injected handler.
        ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager()
                .obtainRetrofitService(CertificationService.class)
                .getUserVerify(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<RealNameAutnentication>>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse<RealNameAutnentication> response) {
                        // A non-zero code is ignored without a message, and no loading indicator
                        // is shown for this lookup, so on failure the view simply keeps its
                        // previous state.
                        if (response.getCode() == 0) {
                            mRootView.getUserVerifySuc(response.getData());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base teardown; requests must not be started
        // after this point, as mErrorHandler is then null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
