/*
 * Requests the list of columns and reports either getInformationTypeSuc with the list or
 * getInformationTypeFail to the view. The call runs on io, answers on the main thread and is
 * cancelled with the view's lifecycle. It shows no loading state of its own. onDestroy drops the
 * injected helpers after the base class's own onDestroy.
 */
package com.obvodor.app.information.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.ListWrap;
import com.obvodor.app.information.mvp.contract.AllInformationContract;
import com.obvodor.app.information.mvp.model.entity.InformationType;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads the information columns that become the tabs of the information screen.
 */
@FragmentScope
public class AllInformationPresenter extends BasePresenter<AllInformationContract.Model, AllInformationContract.View> {
    /**
     * Injected by the component, passed to each subscriber so failures get reported, and set to
     * null in onDestroy.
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
    public AllInformationPresenter(AllInformationContract.Model model, AllInformationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取资讯类型列表
     */
    public void getInformationType() {
        mModel.getInformationType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<ListWrap<InformationType>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<ListWrap<InformationType>> value) {
                        // Only code 0 with a list reaches the success callback.
                        if (value.getCode() == 0 && value.getData() != null) {
                            // getList() is passed as it is, so the view can still receive a null
                            // list when the wrapper holds none.
                            mRootView.getInformationTypeSuc(value.getData().getList());
                        } else {
                            mRootView.getInformationTypeFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the error handler report the failure, then the view
                        // falls back to its fail state. A network error and a non-zero code
                        // therefore end the same way.
                        super.onError(t);
                        mRootView.getInformationTypeFail();
                    }
                });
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
