/*
 * Every model call goes through request, which runs it on an io thread with the loading indicator
 * shown, delivers on the main thread and hides the indicator when it ends. The stream also stops
 * when the view's lifecycle ends. Responses arrive as BaseResponse: code 0 means success and the
 * data goes to the view. The two update calls chain into a second read after a successful write,
 * so the screen reloads what the server now holds.
 */
package com.obvodor.app.aboratory.mvp.presenter;

import android.app.Application;

import com.obvodor.app.aboratory.mvp.contract.UserTestContract;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.login.mvp.model.entity.LoginEntity;
import com.obvodor.app.mine.mvp.model.entity.UserAccountsEntity;
import com.obvodor.app.mine.mvp.model.entity.UserSettingEntity;
import com.obvodor.app.usermanager.UserManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Requests of the user debug screen: user info, settings and the bound social accounts; each
 * result goes back through the view, a failure shows the server message.
 */
@ActivityScope
public class UserTestPresenter extends BasePresenter<UserTestContract.Model, UserTestContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public UserTestPresenter(UserTestContract.Model model, UserTestContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 用户信息; UserManager stores it before the view is told.
     */
    public void getUserInfo() {
        // Goes through UserManager rather than request, with the activity and view passed in. The
        // view is told only when code is 0 and data is present; a non-zero code produces no toast
        // here.
        UserManager.INSTANCE.getUserInfo(mRootView.getActivity(), mRootView, new InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>>(mErrorHandler) {
            @Override
            public void onNextIntercept(BaseResponse<LoginEntity> value) {
                if (value.getCode() == 0 && value.getData() != null) {
                    mRootView.getUserMessage(value.getData());
                }
            }
        });
    }

    public void getUserSetting() {
        request(mModel.getUserSetting(), new InterceptErrorHandleSubscriber<BaseResponse<UserSettingEntity>>(mErrorHandler) {
            @Override
            public void onNextIntercept(BaseResponse<UserSettingEntity> data) {
                // Unlike getUserSocial, the data is passed on even when it is null, as long as
                // code is 0.
                if (data.getCode() == 0) {
                    mRootView.getUserSettingSuc(data.getData());
                } else {
                    // For a non-zero code the server's message text is toasted and the view gets
                    // nothing.
                    ToasCustUtils.showText(data.getMsg(), 3);
                }
            }
        });
    }

    public void getUserSocial() {
        request(mModel.getUserSocial(), new InterceptErrorHandleSubscriber<BaseResponse<UserAccountsEntity>>(mErrorHandler) {
            @Override
            public void onNextIntercept(BaseResponse<UserAccountsEntity> data) {
                // Code 0 with null data matches neither branch, so nothing happens; a non-zero
                // code toasts even when data is present.
                if (data.getCode() == 0 && data.getData() != null) {
                    // Only the accounts list is handed on, not the whole entity.
                    mRootView.getUserSocial(data.getData().getAccounts());
                } else if (data.getCode() != 0) {
                    ToasCustUtils.showText(data.getMsg(), 3);
                }
            }
        });
    }

    /**
     * pos is the tapped row, handed back so the view marks that row as bound.
     */
    public void bindSocial(String openId, int sex, String nickName, String avatarUri, String birthday, int platform, String unionId, int pos) {
        // The anonymous subscriber captures pos and uses it only when the response arrives; the
        // other parameters go to the model unchanged.
        request(mModel.bindSocial(openId, sex, nickName, avatarUri, birthday, platform, unionId), new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNextIntercept(BaseResponse data) {
                if (data.getCode() == 0) {
                    // No re-read follows, unlike the update methods; the account list is not
                    // fetched again.
                    mRootView.bindSocialSuc(pos);
                } else {
                    ToasCustUtils.showText(data.getMsg(), 3);
                }
            }
        });
    }

    /**
     * bindId names the binding to remove; as with bindSocial, pos goes back to the view only on
     * code 0.
     */
    public void unBindSocial(String bindId, int pos) {
        request(mModel.unBindSocial(bindId), new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNextIntercept(BaseResponse data) {
                if (data.getCode() == 0) {
                    mRootView.unBindSocialSuc(pos);
                } else {
                    ToasCustUtils.showText(data.getMsg(), 3);
                }
            }
        });
    }

    /**
     * On success the settings are read again so the screen shows the stored value.
     */
    public void updateUserSetting(String filed, String value) {
        // filed is sent as the field name unchanged. A success triggers getUserSetting, a second
        // request with its own showLoading and hideLoading calls.
        request(mModel.updateUserSetting(filed, value), new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNextIntercept(BaseResponse data) {
                if (data.getCode() == 0) {
                    getUserSetting();
                } else {
                    ToasCustUtils.showText(data.getMsg(), 3);
                }
            }
        });
    }

    /**
     * On success the user info is read again so the screen shows the stored value.
     */
    public void updateUserInfo(String type, String value) {
        request(mModel.updateUserInfo(type, value), new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNextIntercept(BaseResponse data) {
                if (data.getCode() == 0) {
                    // The re-read goes through UserManager, not request, so the view's refresh
                    // follows that path.
                    getUserInfo();
                } else {
                    ToasCustUtils.showText(data.getMsg(), 3);
                }
            }
        });
    }

    /**
     * Runs the call on io with the loader shown, delivers on the main thread, bound to the view's
     * lifecycle.
     */
    private <T> void request(Observable<T> call, InterceptErrorHandleSubscriber<T> subscriber) {
        // Operator order matters here. The first subscribeOn puts the call itself on io, while the
        // later subscribeOn(mainThread) moves subscription, and with it showLoading in
        // doOnSubscribe, onto the main thread. observeOn(mainThread) delivers results to the
        // subscriber on the main thread. doFinally hides the loader on completion, error or
        // disposal, and bindToLifecycle ends the stream with the view.
        call.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(subscriber);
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
