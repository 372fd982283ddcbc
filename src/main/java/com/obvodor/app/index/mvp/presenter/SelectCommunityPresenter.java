/*
 * Runs two requests for the community picker and holds one pure helper. getCommunityList asks the
 * model for communities by id, keyword, city and position, optionally behind a loading dialog, and
 * passes the data or a failure to the view. switchCommunity sends the new community to the server
 * and, on code 0, echoes the caller's id, name and city back to the view. convertData turns the
 * flat list into a sectioned one. Both requests run on io, report on the main thread and end with
 * the view's lifecycle.
 */
package com.obvodor.app.index.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.contract.SelectCommunityContract;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.index.mvp.model.entity.Community;
import com.obvodor.app.index.mvp.model.entity.CommunitySectionEntity;
import com.obvodor.app.index.mvp.model.entity.CommunityWrap;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择社区: loads the community groups for a city and place, and switches the user's community.
 */
@ActivityScope
public class SelectCommunityPresenter extends BasePresenter<SelectCommunityContract.Model, SelectCommunityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SelectCommunityPresenter(SelectCommunityContract.Model model, SelectCommunityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取社区列表
     *
     * @param isShowLoading whether the loading dialog is shown while the request runs
     */
    public void getCommunityList(boolean isShowLoading, String communityId, String keyword, String cityId,
                                 double latitude, double longitude) {
        // The second subscribeOn, below doOnSubscribe, decides where that callback runs.
        // Subscription travels upward, so showLoading happens on the main thread, and only the
        // request above the first subscribeOn moves to io.
        mModel.getCommunityList(communityId, keyword, cityId, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isShowLoading) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CommunityWrap>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CommunityWrap> value) {
                        // Code 0 forwards getData() unchecked, so the view may receive null. Any
                        // other code shows the server message as a toast and reports failure.
                        if (value.getCode() == 0) {
                            mRootView.getCommunitySuc(value.getData());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                            mRootView.getCommunitySucFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Network failures reach the error handler first and then end in the same
                        // getCommunitySucFail as a non-zero code, so the view has a single failure
                        // path.
                        mRootView.getCommunitySucFail();
                    }
                });
    }

    /**
     * 切换社区; on success the view gets the chosen id, name and city.
     */
    public void switchCommunity(String communityId, String communityName, String cityId) {
        // showLoading always runs here on the main thread, and hideLoading in doFinally closes it
        // after success, error or disposal.
        mModel.switchCommunity(communityId, communityName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse value) {
                        // A non-zero code only shows the message as a toast, with no failure
                        // callback to the view; network errors stay with the error handler.
                        if (value.getCode() == 0) {
                            mRootView.switchCommunitySuc(communityId, communityName, cityId);
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 按首字母插入分组头, like SelectCityActivity.convertData: the list must come sorted by letter.
     */
    public List<CommunitySectionEntity> convertData(List<Community> communities) {
        // Builds headers and items in one pass: each community is preceded by its letter's header
        // unless an equal header is already in the list. contains scans the whole list and depends
        // on CommunitySectionEntity's equals. For letters A, A, B, with headers of one letter
        // comparing equal, the result is header A, two A items, header B, one B item. An empty
        // input gives an empty list, and a null input throws in the loop.
        List<CommunitySectionEntity> sectionList = new ArrayList<>();
        for (Community community : communities) {
            CommunitySectionEntity header = new CommunitySectionEntity(true, community.getLetter());
            if (!sectionList.contains(header)) {
                sectionList.add(header);
            }
            sectionList.add(new CommunitySectionEntity(community));
        }
        return sectionList;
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
