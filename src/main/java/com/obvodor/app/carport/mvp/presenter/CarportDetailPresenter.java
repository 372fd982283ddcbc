/*
 * Each public method runs the same pipeline: it calls one model request, shows the view's loading
 * state while the request runs and hides it when the request ends, then reads the response's code
 * on the main thread, where 0 is success. Any other code is shown to the user as a toast carrying
 * the server's message. Results go back in one of two ways: the detail and the two row deletions
 * call view methods, while the remaining actions report to a Callback that the caller passes in.
 * No state is shared between calls, so requests may overlap, and each one shows and hides loading
 * on its own.
 */
package com.obvodor.app.carport.mvp.presenter;

import android.app.Application;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.carport.mvp.contract.CarportDetailContract;
import com.obvodor.app.carport.mvp.model.entity.CarportDetailEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the carport detail screens (fixed, elastic and business carports, and the car search): loads the detail and removes cars or managers; lock, lease and recall actions report back through a Callback.
 */
@ActivityScope
public class CarportDetailPresenter extends BasePresenter<CarportDetailContract.Model, CarportDetailContract.View> {
    /**
     * The error handler is handed to every subscriber built below; the other injected fields are
     * only cleared in onDestroy.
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
    public CarportDetailPresenter(CarportDetailContract.Model model, CarportDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads one space's detail; parkingSpaceType is passed on to the model unchanged, so one call
     * serves all the space kinds.
     */
    public void parkingSpaceDetail(String parkingSpaceId, String communityId, int parkingSpaceType) {
        // The first subscribeOn puts the model's request on the io scheduler, because the
        // subscribeOn nearest the source decides that. The second subscribeOn applies to
        // doOnSubscribe, so showLoading runs on the main thread. observeOn moves the response and
        // the error onto the main thread, and doFinally hides loading after success, after an
        // error, or when the lifecycle binding disposes the stream. The same pattern repeats in
        // every method below.
        mModel.parkingSpaceDetail(parkingSpaceId, communityId, parkingSpaceType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CarportDetailEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CarportDetailEntity> response) {
                        // A response can arrive normally but carry a non-zero code; such a
                        // response is treated as a failure here, not routed to onError.
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            // The error layout stands in for the detail, since the view gets no
                            // data to draw.
                            mRootView.showErrorLayout();
                            return;
                        }
                        // Data is handed over only when the code is 0, so parkingSpaceDetailSuc
                        // never sees a failed response.
                        mRootView.parkingSpaceDetailSuc(response.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber's error handling runs first. The error layout then
                        // covers transport and parse failures too, so both kinds of failure leave
                        // the screen in the same state.
                        super.onError(t);
                        mRootView.showErrorLayout();
                    }
                });
    }

    /**
     * The position is not sent to the server; it is kept and handed back to the view so that, on
     * success, the view can remove that row.
     */
    public void deleteCar(String parkingSpaceId, String communityId, String carId, String plateNumber, int position) {
        mModel.deleteCar(parkingSpaceId, communityId, carId, plateNumber)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // On a non-zero code, only the toast shows; the row stays, because
                        // deleteCarSuc is never called. There is no onError override here, so a
                        // stream error goes to the base subscriber alone.
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        mRootView.deleteCarSuc(position);
                    }
                });
    }

    /**
     * This works like deleteCar, but for a manager row: id and username go to the model, and
     * position comes back through deleteManagerSuc.
     */
    public void deleteMananger(String id, String parkingSpaceId, String communityId, String username, int position) {
        mModel.deleteMananger(id, parkingSpaceId, communityId, username)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        mRootView.deleteManagerSuc(position);
                    }
                });
    }

    /**
     * This action and the ones after it report through the Callback rather than the view, so each
     * caller decides what follows a success, such as closing a screen or reloading.
     */
    public void deleteExpiredSpace(String id, String parkingSpaceId, String communityId, Callback callback) {
        mModel.deleteExpiredSpace(id, parkingSpaceId, communityId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        // Failure is never reported here: on a non-zero code or a stream error,
                        // callback.fail is not called, and the caller only hears of success.
                        callback.success();
                    }
                });
    }

    /**
     * openLock and tempLock are the only methods that call fail, so their callers learn of every
     * outcome.
     */
    public void openLock(String plateNumber, String communityId, Callback callback) {
        mModel.openLock(plateNumber, communityId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            // fail is called on a non-zero code as well as on a stream error, so a
                            // caller gets exactly one of success or fail per request.
                            callback.fail();
                            return;
                        }
                        callback.success();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // This runs after the base error handling; without it, a network failure
                        // would leave the caller waiting with no answer.
                        callback.fail();
                    }
                });
    }

    public void tempLock(String plateNumber, String communityId, Callback callback) {
        mModel.tempLock(plateNumber, communityId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            callback.fail();
                            return;
                        }
                        callback.success();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        callback.fail();
                    }
                });
    }

    /**
     * Like deleteExpiredSpace, it reports success only.
     */
    public void recallApply(String id, String parkingSpaceId, String communityId, Callback callback) {
        mModel.recallApply(id, parkingSpaceId, communityId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        callback.success();
                    }
                });
    }

    /**
     * recallResult carries the other party's answer: the boolean, and a rejectReason the caller
     * supplies, both passed to the model as given.
     */
    public void recallResult(String parkingSpaceId, String communityId, boolean recallResult, String rejectReason, Callback callback) {
        mModel.recallResult(parkingSpaceId, communityId, recallResult, rejectReason)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        callback.success();
                    }
                });
    }

    /**
     * The start and end dates are strings sent as the caller formats them; this method does no
     * checking of their format or order.
     */
    public void updateLease(String id, String parkingSpaceId, String communityId, String startDate, String endDate, Callback callback) {
        mModel.updateLease(id, parkingSpaceId, communityId, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        callback.success();
                    }
                });
    }

    /**
     * The interface has one abstract method, so a caller that only cares about success can pass a
     * lambda.
     */
    public interface Callback {//回调监听
        void success();//成功

        /**
         * The default does nothing, so callers of the actions that never call fail don't need to
         * implement it.
         */
        default void fail() {//失败
        }
    }

    /**
     * The base teardown runs first, and then the references to the injected objects are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
