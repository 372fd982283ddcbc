/*
 * Drives the notice screen. Each public method takes an Observable from the model, subscribes on
 * the io scheduler, delivers on the main thread and binds to the view's lifecycle. listCategory
 * and list pass data to the view and turn a missing payload into an empty list. The three
 * statistic calls go through record, which ignores the answer. Injected fields are cleared in
 * onDestroy.
 */
package com.obvodor.app.notice.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.notice.mvp.contract.NoticeContract;
import com.obvodor.app.notice.mvp.model.entity.NoticeCategoryEntity;
import com.obvodor.app.notice.mvp.model.entity.NoticeListEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 社区公告: categories and the paged list go to the view; read, share and praise are recorded on the
 * server only, the screen updates its rows itself.
 */
@ActivityScope
public class NoticePresenter extends BasePresenter<NoticeContract.Model, NoticeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public NoticePresenter(NoticeContract.Model model, NoticeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 通告分类查询
     */
    public void listCategory() {
        mModel.listCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<NoticeCategoryEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<NoticeCategoryEntity> value) {
                        // Code 0 means success in the BaseResponse wrapper. Any other code only
                        // shows the server's message, and the view keeps whatever categories it
                        // had.
                        if (value.getCode() == 0) {
                            // A null payload or a null list becomes a new empty list, so
                            // listCategorySuc never receives null.
                            mRootView.listCategorySuc(value.getData() == null || value.getData().getList() == null
                                    ? new ArrayList<>() : value.getData().getList());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 通告列表展示
     */
    public void list(String cateId, int page, int limit) {
        mModel.list(cateId, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<NoticeListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<NoticeListEntity> value) {
                        // Unlike listCategory, a non-zero code here also switches the view to its
                        // error layout.
                        if (value.getCode() == 0) {
                            // For example, a response with code 0 and no data gives listSuc an
                            // empty list, so the view can always iterate the result.
                            mRootView.listSuc(value.getData() == null || value.getData().getRecords() == null
                                    ? new ArrayList<>() : value.getData().getRecords());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                            mRootView.showErrorLayout();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the failure to the subscriber's error handling
                        // first. Then the error layout is shown, so a network failure and a
                        // non-zero code both end on it.
                        super.onError(t);
                        mRootView.showErrorLayout();
                    }
                });
    }

    /**
     * 修改通知为已读状态
     */
    public void noticeRead() {
        record(mModel.noticeRead());
    }

    /**
     * 分享统计
     */
    public void noticeShare(String id) {
        record(mModel.noticeShare(id));
    }

    /**
     * 点赞
     */
    public void noticePraise(String id, String publishDate) {
        record(mModel.noticePraise(id, publishDate));
    }

    /**
     * Shared by read, share and praise. The answer is ignored whatever its code, and a failure
     * goes only to the subscriber built with mErrorHandler; nothing here tells the view.
     */
    private void record(io.reactivex.Observable<BaseResponse> observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse value) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after super.onDestroy so the presenter holds none of these references once the
        // screen is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
