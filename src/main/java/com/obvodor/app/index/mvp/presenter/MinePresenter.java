/*
 * Presenter of the Mine tab, run in a fragment scope. It loads the user's info through the
 * UserManager singleton, the balance through a service taken from the activity's app component,
 * and the home data through the model. Every result reaches the view on the main thread and only
 * when the response code is 0. Failures show no view-specific state.
 */
package com.obvodor.app.index.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.contract.MineContract;
import com.obvodor.app.index.mvp.model.entity.HomeDataEntity;
import com.obvodor.app.login.mvp.model.entity.LoginEntity;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.obvodor.app.mine.mvp.model.entity.BalanceEntity;
import com.obvodor.app.usermanager.UserManager;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Mine tab: the user's info, balance and the certification flags of the home data.
 */
@FragmentScope
public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MinePresenter(MineContract.Model model, MineContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 用户信息; UserManager stores it before the view is told.
     */
    public void getUserInfo() {
        // UserManager receives the activity, the view and this subscriber. The view is updated
        // only when the code is 0 and data is present, so a partial response leaves the current
        // info on screen.
        UserManager.INSTANCE.getUserInfo(mRootView.getActivity(), mRootView, new InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>>(mErrorHandler) {
            @Override
            public void onNextIntercept(BaseResponse<LoginEntity> value) {
                if (value.getCode() == 0 && value.getData() != null) {
                    mRootView.getUserMessage(value.getData());
                }
            }
        });
    }

    /**
     * 我的余额; the model has no balance call, so the service comes from the activity's app
     * component, as in GuardPresenter.
     */
    public void mineBalance(Activity activity) {
        // The service is fetched from the activity's app component on each call. The stream is
        // bound to the view's lifecycle so a result cannot arrive after the fragment is gone.
        ArmsUtils.obtainAppComponentFromContext(activity)
                .repositoryManager()
                .obtainRetrofitService(MineService.class)
                .mineBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<BalanceEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<BalanceEntity> value) {
                        // Non-zero codes are dropped without a message. Data is forwarded as
                        // received, so the view must accept null.
                        if (value.getCode() == 0) {
                            mRootView.mineBalanceSuc(value.getData());
                        }
                    }
                });
    }

    /**
     * Home data comes through the model, with no loading indicator; only code 0 reaches the view,
     * and other codes and errors leave the current state untouched.
     */
    public void getV2HomeData() {
        mModel.getV2HomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<HomeDataEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<HomeDataEntity> value) {
                        if (value.getCode() == 0) {
                            mRootView.getV2HomeDataSuc(value.getData());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected fields are cleared after the base teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
