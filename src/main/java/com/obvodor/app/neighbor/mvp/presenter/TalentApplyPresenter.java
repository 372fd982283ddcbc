/*
 * Sends a talent certification through two chained requests in one Rx chain. The picture path is
 * first turned into a server url, and that url then feeds the request chosen by isUpdate. Both
 * requests share one io-thread subscription and one loading indicator on the main thread. A failed
 * upload therefore stops the chain before anything is submitted. On code 0 the screen toasts
 * success, broadcasts on EventBus, opens the audit result route and closes.
 */
package com.obvodor.app.neighbor.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.neighbor.mvp.contract.TalentApplyContract;
import io.reactivex.Observable;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.base.USBaseIView;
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

import org.simple.eventbus.EventBus;

/**
 * Requests of the TalentApply screen; each result goes back through the view.
 */
@ActivityScope
public class TalentApplyPresenter extends BasePresenter<TalentApplyContract.Model, USBaseIView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public TalentApplyPresenter(TalentApplyContract.Model model, USBaseIView rootView) {
        super(model, rootView);
    }

    /**
     * 达人认证: the credential picture is uploaded first (a picture already on the server, an
     * http url, is kept), then the talent text, tag and picture url go in as a new application or,
     * with isUpdate, as a change of an existing one. Success leads to the audit result screen.
     */
    public void submit(String customCode, String tagCode, String picPath, boolean isUpdate) {
        // picPath must not be null, since startsWith is called on it. Any value starting with
        // "http", "https" included, skips the upload and is sent as it is.
        Observable<String> url = picPath.startsWith("http")
                ? Observable.just(picPath)
                : mModel.uploadPic(picPath).map(response -> {
                    // A non-zero upload code becomes an error carrying the server message. flatMap
                    // then never runs, and the subscriber's error path receives the error instead
                    // of onNextIntercept.
                    if (response.getCode() != 0) {
                        throw new IllegalStateException(response.getMsg());
                    }
                    UploadPicEntity pic = response.getData();
                    // If the upload succeeded but returned no data, an empty url is submitted
                    // rather than failing.
                    return pic == null ? "" : pic.getUrl();
                });
        // The upload is subscribed through this flatMap, so it also runs under subscribeOn(io).
        url.flatMap(imgUrl -> isUpdate ? mModel.upSkillUser(customCode, tagCode, imgUrl) : mModel.talentSubmit(customCode, tagCode, imgUrl))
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
                            ToasCustUtils.showText("提交成功", 1);
                            // Posted before navigating, so other screens learn of the submission
                            // while this one is still open.
                            EventBus.getDefault().post("", "extra_talent_submit_finish");
                            ARouter.getInstance().build("/mine/talentexamineresult").navigation();
                            // Closes this screen after the result screen has been started.
                            mRootView.killMyself();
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
