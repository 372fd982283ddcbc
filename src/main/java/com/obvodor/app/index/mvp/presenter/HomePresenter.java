/*
 * Presenter for the home tab. Each public method starts one request and forwards the result to one
 * view callback; the requests go through the model, except the balance, which uses a Retrofit
 * service fetched at call time. Every chain runs the request on an io thread, delivers on the main
 * thread and is bound to the view's lifecycle. Requests are independent and may run in any order
 * or at the same time. The home page, headlines, auction and group requests also report transport
 * errors to the view; the others leave those to the shared error handler.
 */
package com.obvodor.app.index.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.auction.mvp.model.entity.AuctionList;
import com.obvodor.app.index.mvp.contract.HomeContract;
import com.obvodor.app.index.mvp.model.entity.HomeDataEntity;
import com.obvodor.app.index.mvp.model.entity.HomeEntity;
import com.obvodor.app.index.mvp.model.entity.IndexGroupEntity;
import com.obvodor.app.index.mvp.model.entity.NeighborCenterEntity;
import com.obvodor.app.index.mvp.model.entity.ScrolledListEntity;
import com.obvodor.app.index.mvp.model.entity.WeatherEntity;
import com.obvodor.app.information.mvp.model.entity.Information;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.obvodor.app.mine.mvp.model.entity.BalanceEntity;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborVoteEntity;
import com.obvodor.app.neighbor.mvp.model.entity.UpdateFollowEntity;
import com.obvodor.app.notice.mvp.model.entity.CurrentCommunityEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Home tab: each request hands its data to the matching view callback; a refused request (code
 * other than 0) shows the server message unless the view has a failure callback for it. Every
 * request ends the pull-to-refresh through hideLoading.
 */
@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    /**
     * Shared by every subscriber; the onError overrides call super first, which hands the
     * exception to this handler before the view is told.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 首页信息; its success shows the content, a failure the error layout.
     */
    public void getHomePage() {
        // On code 0, showContentLayout is called before homePageSuc, so the content layout is
        // already visible when the data is bound. A refused code toasts and switches to the error
        // layout.
        mModel.getHomePage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<HomeEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<HomeEntity> value) {
                        if (value.getCode() == 0) {
                            mRootView.showContentLayout();
                            mRootView.homePageSuc(value.getData());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                            mRootView.showErrorLayout();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showErrorLayout();
                    }
                });
    }

    /**
     * 首页角标、公告等数据
     */
    public void getHomeData() {
        // Runs without showLoading, yet doFinally still fires hideLoading on success, refusal,
        // error or disposal.
        mModel.getHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<HomeDataEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<HomeDataEntity> value) {
                        // A refused code only toasts, and a transport error goes only to the error
                        // handler, so homeDataSuc is called only with accepted data.
                        if (value.getCode() == 0) {
                            mRootView.homeDataSuc(value.getData());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 查询当前用户当前小区信息
     */
    public void getCurrentCommunity() {
        // Same pattern as getHomeData: currentCommunitySuc runs only on code 0, and otherwise the
        // message is toasted.
        mModel.getCurrentCommunity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CurrentCommunityEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CurrentCommunityEntity> value) {
                        if (value.getCode() == 0) {
                            mRootView.currentCommunitySuc(value.getData());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 天气; the view gets the display text, empty when there is none.
     */
    public void getWeather(double latitude, double longitude) {
        // Coordinates go to the model unchanged. Unlike the other requests, a refused code here
        // shows no toast.
        mModel.getWeather(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<WeatherEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<WeatherEntity> value) {
                        if (value.getCode() == 0) {
                            // If code 0 arrives with no data object, the view gets an empty
                            // string; a null weather field inside a present object is passed on as
                            // it is. Example: code 0 with weather "Sunny,25" passes "Sunny,25";
                            // code 0 with no data passes "".
                            mRootView.weatherSuc(value.getData() == null ? "" : value.getData().getWeather());
                        } else {
                            // Refused codes also give an empty string, so the view cannot tell a
                            // refusal from missing weather. On a transport error, weatherSuc is
                            // not called at all.
                            mRootView.weatherSuc("");
                        }
                    }
                });
    }

    /**
     * 二手好物滚动消息
     */
    public void scrolledList() {
        // Passes the whole ScrolledListEntity on code 0; its list may still be null or empty,
        // which this presenter does not check.
        mModel.scrolledList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<ScrolledListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<ScrolledListEntity> value) {
                        if (value.getCode() == 0) {
                            mRootView.scrolledListSuc(value.getData());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 二手好物
     */
    public void usedList() {
        // Shares the NeighborCenterEntity type with getneighborCenter, but has its own model call
        // and view callback, so the two lists load independently of each other.
        mModel.usedList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<NeighborCenterEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<NeighborCenterEntity> value) {
                        if (value.getCode() == 0) {
                            mRootView.usedListSuc(value.getData());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 邻里中心帖子
     */
    public void getneighborCenter() {
        // A refusal only toasts, so getneighborCenterSuc runs only with accepted data.
        mModel.getneighborCenter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<NeighborCenterEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<NeighborCenterEntity> value) {
                        if (value.getCode() == 0) {
                            mRootView.getneighborCenterSuc(value.getData());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 社区头条
     */
    public void getInformationList() {
        // Headline failures reach the view both ways. A refused code calls getInformationListFail
        // without a toast, and a transport error calls it after the error handler.
        mModel.getInformationList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<RecordsWrap<Information>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<RecordsWrap<Information>> value) {
                        if (value.getCode() == 0) {
                            mRootView.getInformationListSuccess(value.getData());
                        } else {
                            mRootView.getInformationListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getInformationListFail();
                    }
                });
    }

    /**
     * 资讯点赞; position is the row handed back to the view.
     */
    public void like(String id, boolean status, int position) {
        // The id and status go to the model. position is not sent; it only comes back through
        // likeSuccess, so the view knows which row to update.
        mModel.like(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse value) {
                        if (value.getCode() == 0) {
                            // likeSuccess gets only the row; the response body is not read.
                            mRootView.likeSuccess(position);
                        } else {
                            // Here the refusal message goes to the view through likeFail instead
                            // of a toast, so the view decides how to show it.
                            mRootView.likeFail(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 帖子点赞
     */
    public void postLike(String id, boolean status, int position) {
        // On success, postLikeSuc gets the status that was requested together with the row, since
        // the response body is never read.
        mModel.postLike(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse value) {
                        if (value.getCode() == 0) {
                            mRootView.postLikeSuc(status, position);
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 帖子联系电话
     */
    public void getTel(String id) {
        // The only request in this class that calls showLoading. doOnSubscribe sits before
        // subscribeOn(mainThread), so the dialog opens on the main thread while the lookup runs on
        // io.
        mModel.getTel(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<Map<String, String>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<Map<String, String>> value) {
                        if (value.getCode() == 0) {
                            // The map is passed to the view as it was received; which keys it
                            // holds is not checked here.
                            mRootView.getTel(value.getData());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 关注或取消关注
     */
    public void updateFollow(boolean isFollow, String userId, int position) {
        // isFollow and userId go to the model. position stays in this closure and returns with the
        // response data in updateFollowSuc.
        mModel.updateFollow(isFollow, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<UpdateFollowEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<UpdateFollowEntity> value) {
                        if (value.getCode() == 0) {
                            mRootView.updateFollowSuc(value.getData(), position);
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 投票; the view gets the option id, the row and the option's index back.
     */
    public void votePost(String optionId, int position, int optionPosition) {
        // Only optionId is sent; position and optionPosition stay in this closure and come back
        // with the vote result. Example: option "a" with position 4 and optionPosition 1 ends in
        // votePostSuc("a", 4, data, 1).
        mModel.votePost(optionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<NeighborVoteEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<NeighborVoteEntity> value) {
                        if (value.getCode() == 0) {
                            mRootView.votePostSuc(optionId, position, value.getData(), optionPosition);
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 拍卖列表
     */
    public void getAuctionList() {
        // As with the headlines, a refused code and a transport error both end in
        // getAuctionListFail, with no toast.
        mModel.getAuctionList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<RecordsWrap<AuctionList>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<RecordsWrap<AuctionList>> value) {
                        if (value.getCode() == 0) {
                            mRootView.getAuctionListSuc(value.getData());
                        } else {
                            mRootView.getAuctionListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getAuctionListFail();
                    }
                });
    }

    /**
     * 团购列表
     */
    public void getGroupList() {
        // The list may arrive null or empty and is passed on as it is. getGroupListFail covers
        // refusals and transport errors alike.
        mModel.getGroupList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<List<IndexGroupEntity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<List<IndexGroupEntity>> value) {
                        if (value.getCode() == 0) {
                            mRootView.getGroupListSuc(value.getData());
                        } else {
                            mRootView.getGroupListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getGroupListFail();
                    }
                });
    }

    /**
     * 我的余额; the model has no balance call, so the service comes from the activity's app
     * component, as in GuardPresenter.
     */
    public void mineBalance(Activity activity) {
        // HomeContract.Model is bypassed. The Retrofit service comes from the app component
        // reached through the given activity, so that activity must be alive and carry the
        // component. There is no doFinally here, so this request never calls hideLoading.
        ArmsUtils.obtainAppComponentFromContext(activity)
                .repositoryManager()
                .obtainRetrofitService(MineService.class)
                .mineBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<BalanceEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<BalanceEntity> value) {
                        // Only code 0 reaches the view; a refused code does nothing, with no toast
                        // and no failure callback.
                        if (value.getCode() == 0) {
                            mRootView.mineBalanceSuc(value.getData());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy. A request started after this point would hand a null
        // error handler to its subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
