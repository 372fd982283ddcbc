/*
 * Backs the personal information screen: reading the user, uploading an avatar image and saving
 * one changed field. Reading and saving go through UserManager with the screen's activity and
 * view. The upload goes through the model with loading shown. Each call passes a subscriber built
 * on the injected error handler, and onDestroy clears the injected fields.
 */
package com.obvodor.app.mine.mvp.presenter;

import android.app.Application;

import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.login.mvp.model.entity.LoginEntity;
import com.obvodor.app.mine.mvp.contract.PersonalInformationContract;
import com.obvodor.app.usermanager.UserManager;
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
 * Requests of the PersonalInformation screen; each result goes back through the view.
 */
@ActivityScope
public class PersonalInformationPresenter extends BasePresenter<PersonalInformationContract.Model, PersonalInformationContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PersonalInformationPresenter(PersonalInformationContract.Model model, PersonalInformationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 用户信息; UserManager stores it before the view is told.
     */
    public void getUserInfo() {
        // UserManager runs the request and calls this subscriber. The view is told only when the
        // code is 0 and data is present; other outcomes make no view call here.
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
     * 上传头像图片
     */
    public void uploadPic(String path) {
        // The local path goes to the model as given, and the UploadPicEntity from a code 0
        // response goes to the view. A non-zero code shows the message and does nothing else.
        mModel.uploadPic(path)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<UploadPicEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<UploadPicEntity> data) {
                        if (data.getCode() == 0) {
                            mRootView.uploadPicSuc(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 修改用户信息: the key's value is saved, and the view gets the image url to show.
     */
    public void updateUserInfo(String key, String value, String url) {
        // Only key and value are passed to UserManager; url is not. url is captured and handed
        // back through updateInfoSuc on code 0, so a call with key k, value v and url u sends k
        // and v and later gives the view u.
        UserManager.INSTANCE.updateUserInfo(mRootView.getActivity(), mRootView, key, value, new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNextIntercept(BaseResponse data) {
                if (data.getCode() == 0) {
                    mRootView.updateInfoSuc(url);
                } else {
                    ToasCustUtils.showText(data.getMsg(), 3);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after the base teardown, so nothing injected stays reachable from
        // this presenter.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
