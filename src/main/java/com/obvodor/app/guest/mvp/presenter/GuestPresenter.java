/*
 * Provides one shared entry point for the guest-visit screens, sending five kinds of request
 * through the Retrofit GuestService obtained from the app component. Each method builds a map,
 * serializes it with Gson into a JSON request body, runs the call on the IO scheduler, shows the
 * caller's loading indicator, delivers the response on the main thread and hides the indicator
 * when the stream ends. A response code of 0 is passed to the view, while any other code shows the
 * server message as a toast. The presenter keeps no state between calls because the view and
 * Context arrive as arguments each time. After success, invite opens the detail route, and cancel
 * and detail broadcast a list-refresh event.
 */
package com.obvodor.app.guest.mvp.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.guest.mvp.contract.GuestDetailContract;
import com.obvodor.app.guest.mvp.contract.GuestGenerateContract;
import com.obvodor.app.guest.mvp.contract.GuestListContract;
import com.obvodor.app.guest.mvp.model.api.GuestService;
import com.obvodor.app.guest.mvp.model.entity.CommListEntity;
import com.obvodor.app.guest.mvp.model.entity.InviteDetailEntity;
import com.obvodor.app.guest.mvp.model.entity.InviteListEntity;
import com.obvodor.app.guest.mvp.model.entity.InviteResultEntity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * Enum singleton with no fields, so callers share one instance without any per-screen data leaking
 * between calls.
 */
public enum  GuestPresenter {

    /**
     * Sole constant; callers reach every request through it.
     */
    INSTANCE;


    /**
     * 访客-访客生成-查询当前小区车位
     */
    public void commList(GuestGenerateContract.View mRootView, Context context) {
        // Stays empty, so Gson writes the body as an empty JSON object and the server must work
        // out the community from the session.
        Map<String, Object> map = new HashMap<>();

        // The first subscribeOn(io) makes the network call run off the main thread. The second
        // subscribeOn(main) moves only doOnSubscribe, so showLoading touches the view on the UI
        // thread. observeOn(main) lets the callbacks update widgets. doFinally hides the loading
        // indicator after success, error or disposal. bindToLifecycle disposes the request when
        // the view's lifecycle ends, so no callback reaches a destroyed screen.
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(GuestService.class)
                .commList(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(mRootView::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CommListEntity>>(ArmsUtils
                        .obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse<CommListEntity> response) {
                        // The response carries a status code of its own, so a successful HTTP call
                        // can still fail here; only 0 counts as success.
                        if (response.getCode() == 0) {
                            mRootView.commListSuc(response.getData());
                        } else {
                            ToasCustUtils.showText(response.getMsg(), 2);
                            // A failed business code replaces the content with the error layout,
                            // the same as a transport error.
                            mRootView.showErrorLayout();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base subscriber passes the throwable to the app's RxErrorHandler
                        // first; the error layout is then shown on top.
                        super.onError(throwable);
                        mRootView.showErrorLayout();
                    }
                });
    }


    /**
     * 访客-访客生成-配置访客查询列表
     */
    public void list(GuestListContract.View mRootView, Context context) {
        // Also sends an empty JSON object, so the list query has no paging or filter parameters.
        Map<String, Object> map = new HashMap<>();

        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(GuestService.class)
                .list(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(mRootView::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<InviteListEntity>>(ArmsUtils
                        .obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse<InviteListEntity> response) {
                        if (response.getCode() == 0) {
                            mRootView.listSuc(response.getData());
                        } else {
                            // Unlike commList, a non-zero code only shows a toast and leaves the
                            // current layout in place.
                            ToasCustUtils.showText(response.getMsg(), 2);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Network or parsing failures still switch the list to its error layout.
                        mRootView.showErrorLayout();
                    }
                });
    }

    /**
     * 访客-访客生成-访客邀请
     */
    public void invite(GuestGenerateContract.View view, Context context, int carportNum, String communityId, List<String> estateIds, boolean isEnterBuilding, boolean isUseCarport, String visitDate, List<CommListEntity.CarportEntity> carportInfo) {
        // Each map key becomes a JSON field name of the same spelling. Gson writes the lists as
        // JSON arrays and each CarportEntity as an object of its fields.
        Map<String, Object> map = new HashMap<>();
        map.put("carportNum", carportNum);
        map.put("communityId", communityId);
        map.put("estateIds", estateIds);
        map.put("isEnterBuilding", isEnterBuilding);
        map.put("isUseCarport", isUseCarport);
        map.put("visitDate", visitDate);
        // Both operator fields come from the logged-in user at call time, not from the arguments,
        // so the request reflects whoever is signed in when invite runs.
        map.put("createOpPhone", LoginInfoManager.INSTANCE.getUserName());
        map.put("createOp", LoginInfoManager.INSTANCE.getUserId());


        // Sent together with carportNum and isUseCarport as separate fields. The code does not
        // check that they agree, for example that the list size matches carportNum.
        map.put("carportInfo", carportInfo);

        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(GuestService.class)
                .invite(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<InviteResultEntity>>(ArmsUtils
                        .obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse<InviteResultEntity> response) {
                        if (response.getCode() == 0) {
                            // Success is not reported to the view. The invite's result value is
                            // passed as the "id" extra to the detail route, whose screen is
                            // expected to load it, for example through detail.
                            ARouter.getInstance()
                                    .build("/guest/detail")
                                    .withSerializable("id", response.getData().getResult())
                                    .navigation();
                        } else {
                            ToasCustUtils.showText(response.getMsg(), 2);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only the shared error handler runs, and the form keeps its layout so the
                        // user can retry.
                        super.onError(throwable);
                    }
                });
    }

    /**
     * 访客-访客列表宫格-取消访客
     */
    public void cancel(GuestDetailContract.View mRootView, Context context, String inviteId) {
        // The invite id is the only field; a null id is sent as whatever Gson produces for a null
        // map value.
        Map<String, Object> map = new HashMap<>();
        map.put("inviteId", inviteId);
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(GuestService.class)
                .cancel(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(mRootView::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(ArmsUtils
                        .obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        if (response.getCode() == 0) {
                            // The view is told first, then an event is posted under the tag
                            // extra_guest_refresh_list so that subscribers registered for that tag
                            // reload their lists.
                            mRootView.cancelSuc();
                            EventBus.getDefault().post("","extra_guest_refresh_list");
                        } else {
                            ToasCustUtils.showText(response.getMsg(), 2);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Transport errors go only to the shared handler, and the detail screen
                        // keeps showing the invite.
                        super.onError(throwable);
                    }
                });
    }

    /**
     * 访客-访客列表二维码-二维码详情
     */
    public void detail(GuestDetailContract.View mRootView, Context context, String inviteId) {
        Map<String, Object> map = new HashMap<>();
        // Uses the same single-field body as cancel, so the two calls always target the same
        // invite by id.
        map.put("inviteId", inviteId);
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(GuestService.class)
                .detail(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(mRootView::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<InviteDetailEntity>>(ArmsUtils
                        .obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse<InviteDetailEntity> response) {
                        if (response.getCode() == 0) {
                            // The detail reaches the view before the refresh event, so the screen
                            // updates even if no list subscriber exists.
                            mRootView.detailSuc(response.getData());

                            // Posted after each successful detail load as well, so opening a
                            // detail also triggers list reloads.
                            EventBus.getDefault().post("","extra_guest_refresh_list");
                        } else {
                            ToasCustUtils.showText(response.getMsg(), 2);
                            // A non-zero code shows the empty layout, while a thrown error (see
                            // onError) shows the error layout, which keeps "not found" apart from
                            // "request failed".
                            mRootView.showEmptyLayout();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mRootView.showErrorLayout();
                    }
                });
    }


}
