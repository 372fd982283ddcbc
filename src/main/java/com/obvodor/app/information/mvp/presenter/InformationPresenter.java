/*
 * Fetches one page of one column's articles and sends likes for single rows. getInformationList
 * passes type, page and limit to the model. Code 0 hands the records to the view, even when they
 * are null; any other code or a network error calls getListDataFail. endRefresh runs whenever a
 * page request ends. like sends a row's new state and answers likeSuccess with the same position.
 */
package com.obvodor.app.information.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.information.mvp.contract.InformationContract;
import com.obvodor.app.information.mvp.model.entity.Information;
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
 * Pages through the information list of one column; the fragment's base class decides between a
 * first page and a next page.
 */
@FragmentScope
public class InformationPresenter extends BasePresenter<InformationContract.Model, InformationContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public InformationPresenter(InformationContract.Model model, InformationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取行业资讯列表
     */
    public void getInformationList(int type, int page, int limit) {
        // doFinally comes after observeOn, so endRefresh runs on the main thread. It sits before
        // the lifecycle binding, so it also runs when the request is disposed, and success and
        // failure both end the refresh.
        mModel.getInformationList(type, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.endRefresh())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<RecordsWrap<Information>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<RecordsWrap<Information>> value) {
                        if (value.getCode() == 0) {
                            // A null wrapper becomes a null list instead of an exception, and the
                            // view receives it as a successful page.
                            mRootView.getListDataSuccess(value.getData() == null ? null : value.getData().getRecords());
                        } else {
                            mRootView.getListDataFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getListDataFail();
                    }
                });
    }

    /**
     * 资讯点赞; position is the row handed back to the view.
     */
    public void like(String id, boolean status, int position) {
        // The subscriber captures position and returns it untouched, so it refers to the row as it
        // was when the like was sent.
        mModel.like(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse value) {
                        // There is no onError override here: a network failure goes to the error
                        // handler only, with no likeFail.
                        if (value.getCode() == 0) {
                            mRootView.likeSuccess(position);
                        } else {
                            mRootView.likeFail(value.getMsg());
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
