/*
 * Changes the user's nickname through UserManager rather than the model. It passes the activity,
 * the view, the field key "nickname", the new value and a subscriber built here. The subscriber
 * treats code 0 as success and tells the view the new nickname, while other codes show the server
 * message.
 */
package com.obvodor.app.mine.mvp.presenter;

import android.app.Application;

import com.obvodor.app.mine.mvp.contract.ModifyNickeNameContract;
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
 * Requests of the ModifyNickeName screen; each result goes back through the view.
 */
@ActivityScope
public class ModifyNickeNamePresenter extends BasePresenter<ModifyNickeNameContract.Model, ModifyNickeNameContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ModifyNickeNamePresenter(ModifyNickeNameContract.Model model, ModifyNickeNameContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 修改昵称
     */
    public void updateUserInfo(String nickname) {
        // This method adds no scheduling, loading or lifecycle binding itself; it passes the view
        // to UserManager along with the callback.
        UserManager.INSTANCE.updateUserInfo(mRootView.getActivity(), mRootView, "nickname", nickname, new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNextIntercept(BaseResponse data) {
                if (data.getCode() == 0) {
                    // The view receives the nickname that was sent, not a value read from the
                    // response.
                    mRootView.updateInfoSuc(nickname);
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
