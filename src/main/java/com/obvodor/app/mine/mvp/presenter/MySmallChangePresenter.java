/*
 * Serves the small-change screen with three requests: the current balance, whether the user is
 * withdrawing for the first time, and binding a social account before a withdrawal. The balance
 * comes from MineService fetched through the activity's app component, and the other two come from
 * the model. All three run on an io thread, deliver on the main thread and end with the view's
 * lifecycle. Only bindSocial shows a loading state, and onDestroy clears the injected fields.
 */
package com.obvodor.app.mine.mvp.presenter;

import android.app.Application;

import android.app.Activity;
import com.jess.arms.utils.ArmsUtils;
import com.obvodor.app.mine.mvp.contract.MySmallChangeContract;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.obvodor.app.mine.mvp.model.entity.BalanceEntity;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Requests of the MySmallChange screen; each result goes back through the view.
 */
@ActivityScope
public class MySmallChangePresenter extends BasePresenter<MySmallChangeContract.Model, MySmallChangeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MySmallChangePresenter(MySmallChangeContract.Model model, MySmallChangeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 我的余额; the model has no balance call, so the service comes from the activity's app
     * component, as in MinePresenter.
     */
    public void mineBalance(Activity activity) {
        ArmsUtils.obtainAppComponentFromContext(activity)
                .repositoryManager()
                .obtainRetrofitService(MineService.class)
                .mineBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<BalanceEntity>>(mErrorHandler) {
                    // Only code 0 reaches the view; other codes and thrown errors make no view
                    // call from this subscriber.
                    @Override
                    public void onNextIntercept(BaseResponse<BalanceEntity> value) {
                        if (value.getCode() == 0) {
                            mRootView.mineBalanceSuc(value.getData());
                        }
                    }
                });
    }

    /**
     * 是否首次提现
     */
    public void balanceIsWithdraw() {
        // The server's Boolean is passed to the view as it comes. A code other than 0 toasts its
        // message and calls balanceIsWithdrawFail, and a thrown error calls the same method after
        // base handling.
        mModel.balanceIsWithdraw()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<Boolean>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<Boolean> data) {
                        if (data.getCode() == 0) {
                            mRootView.balanceIsWithdrawSuc(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            mRootView.balanceIsWithdrawFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.balanceIsWithdrawFail();
                    }
                });
    }

    /**
     * 绑定微信 (提现到微信前)
     */
    public void bindSocial(String openId, int sex, String nickName, String avatarUri, String birthday, int platform, String unionid) {
        // The seven account values go to the model in the order they arrive. Loading shows at
        // subscription on the main thread, because the later subscribeOn governs it, and doFinally
        // hides it whatever the outcome.
        mModel.bindSocial(openId, sex, nickName, avatarUri, birthday, platform, unionid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        // Success carries no data, only the bindSocialSuc signal. A non-zero code
                        // shows the server message with no further view call, and errors are left
                        // to the base handling.
                        if (data.getCode() == 0) {
                            mRootView.bindSocialSuc();
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after the base teardown so no injected reference outlives the
        // screen.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
