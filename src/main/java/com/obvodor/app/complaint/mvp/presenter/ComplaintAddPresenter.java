/*
 * Presenter of the complaint form. uploadPic filters the picture list, uploads each file in order
 * and checks each answer; only when every upload succeeds does it send the complaint. complaintAdd
 * sends the complaint directly with URLs the caller already has. Both routes end in
 * complaintAddResult. A loading state is shown while a chain runs and hidden however it ends.
 */
package com.obvodor.app.complaint.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.carport.mvp.model.entity.RelationPicEntity;
import com.obvodor.app.complaint.mvp.contract.ComplaintAddContract;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * @desc : 投诉建议添加: uploads the chosen pictures one after another, then sends the complaint with
 * their URLs joined by commas; on success the list screen is told to reload and this screen closes.
 */
@ActivityScope
public class ComplaintAddPresenter extends BasePresenter<ComplaintAddContract.Model, ComplaintAddContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ComplaintAddPresenter(ComplaintAddContract.Model model, ComplaintAddContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 上传图片后提交; the "add" tile of the list is skipped.
     */
    public void uploadPic(List<RelationPicEntity> picList, String adDesc, int adType) {
        // Only real pictures are kept: the add tile and entries without a file path are dropped,
        // so [add, a.jpg, b.jpg] becomes [a.jpg, b.jpg].
        List<String> files = new ArrayList<>();
        for (RelationPicEntity pic : picList) {
            if (!pic.isAdd() && !TextUtils.isEmpty(pic.getFile())) {
                files.add(pic.getFile());
            }
        }
        // concatMap uploads one file at a time and keeps the user's order. toList waits for every
        // URL; with no pictures it emits an empty list, so the complaint goes out with an empty
        // URL string. Two uploads giving u1 and u2 send "u1,u2".
        Observable.fromIterable(files)
                .concatMap(path -> mModel.uploadPic(path))
                .map(response -> {
                    // A non-zero code or missing data becomes an error. That error ends the chain
                    // before the complaint is sent and goes to the subscriber's error handling.
                    if (response.getCode() != 0 || response.getData() == null) {
                        throw new IllegalStateException(response.getMsg());
                    }
                    return response.getData().getUrl();
                })
                .toList()
                .toObservable()
                .flatMap(urls -> mModel.complaintAdd(adDesc, TextUtils.join(",", urls), adType))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse value) {
                        complaintAddResult(value);
                    }
                });
    }

    /**
     * 提交投诉建议
     */
    public void complaintAdd(String adDesc, String adUrl, int adType) {
        // The io scheduler nearest the request runs it; the later main-thread subscribeOn only
        // makes showLoading run on the main thread.
        mModel.complaintAdd(adDesc, adUrl, adType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse value) {
                        complaintAddResult(value);
                    }
                });
    }

    /**
     * The shared ending of both submit paths. Code 0 posts an empty string under the
     * extra_complaint_list tag and closes the screen; any other code leaves the form open with the
     * server's message.
     */
    private void complaintAddResult(BaseResponse value) {
        if (value.getCode() == 0) {
            ToasCustUtils.showText("提交成功", 1);
            EventBus.getDefault().post("", "extra_complaint_list");
            mRootView.killMyself();
        } else {
            ToasCustUtils.showText(value.getMsg(), 3);
        }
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
