/*
 * Runs the version check for the about screen by delegating to UserManager and relaying its
 * callbacks to the view. A reported result passes its code and version entity through unchanged.
 * The other callback becomes updateVersionFail. onDestroy only drops the injected references after
 * the base cleanup.
 */
package com.obvodor.app.mine.mvp.presenter;

import android.app.Application;

import com.elrolix.checkversion.entity.CheckVersionEntity;
import com.obvodor.app.index.mvp.presenter.IUpdateVersion;
import com.obvodor.app.mine.mvp.contract.AboutUsContract;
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
 * Requests of the AboutUs screen; each result goes back through the view.
 */
@ActivityScope
public class AboutUsPresenter extends BasePresenter<AboutUsContract.Model, AboutUsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AboutUsPresenter(AboutUsContract.Model model, AboutUsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 检查版本; type 1 hands the raw result to the view, a failed check comes back as onNext.
     */
    public void checkUpdateDemo(Application application) {
        // The application comes from the caller, not from the injected mApplication. This method
        // adds no loading indicator or lifecycle binding of its own.
        UserManager.INSTANCE.checkUpdateDemo(application, new IUpdateVersion() {
            @Override
            public void onUpdateVersionSuccess(int code, CheckVersionEntity entity) {
                // code and entity are passed on unchanged; the view decides what each code means.
                mRootView.updateVersionSuccess(code, entity);
            }

            @Override
            public void onNext() {
                // Any path that ends in onNext is shown to the view as a failed check.
                mRootView.updateVersionFail();
            }
        }, 1);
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
