/*
 * Lists, binds and unbinds the user's social accounts through the model. Each request follows the
 * same pattern: the call runs on an IO thread, loading is shown on subscribe and hidden at the end
 * on the main thread, the chain is bound to the view's lifecycle, and code 0 is the only success.
 * Bind and unbind echo the platform argument back to the view so it can update the matching row,
 * while failure codes only toast the server message. Requests are independent, so two taps start
 * two requests.
 */
package com.obvodor.app.mine.mvp.presenter;

import android.app.Application;

import com.obvodor.app.mine.mvp.contract.BindSocialAccountContract;
import com.obvodor.app.mine.mvp.model.entity.UserAccountsEntity;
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
 * Requests of the BindSocialAccount screen; each result goes back through the view.
 */
@ActivityScope
public class BindSocialAccountPresenter extends BasePresenter<BindSocialAccountContract.Model, BindSocialAccountContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public BindSocialAccountPresenter(BindSocialAccountContract.Model model, BindSocialAccountContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 社交账号列表
     */
    public void getUserSocial() {
        // Loading is shown for the whole request and hidden in doFinally even when the view
        // disposes it first.
        mModel.getUserSocial()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<UserAccountsEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<UserAccountsEntity> data) {
                        if (data.getCode() == 0) {
                            // A null data body gives the view null instead of throwing. A body
                            // whose accounts list is null also arrives as null.
                            mRootView.getUserSocial(data.getData() == null ? null : data.getData().getAccounts());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 绑定社交账号
     */
    public void bindSocial(String openId, int sex, String nickname, String avatarUri, String birthday, int platform, String unionId) {
        // All profile fields go to the model as given; sex and platform are ints with no range
        // check here.
        mModel.bindSocial(openId, sex, nickname, avatarUri, birthday, platform, unionId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (data.getCode() == 0) {
                            // platform comes from the argument, so the view learns which account
                            // was bound without reading anything from the response.
                            mRootView.bindSocialSuc(platform);
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 解绑社交账号
     */
    public void unBindSocial(String bindId, int platform) {
        // Only bindId reaches the server; platform is kept in the closure for the success
        // callback.
        mModel.unBindSocial(bindId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (data.getCode() == 0) {
                            // The view gets back the platform it passed in. For example,
                            // unBindSocial("12", 2) ends in unBindSocialSuc(2) on code 0.
                            mRootView.unBindSocialSuc(platform);
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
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
