/*
 * Manages the timed lock rules of one car, identified by both plate number and car id. carLockList
 * and getCommunityList fill the view's lists. saveLock and updateSingleLock both end in the view's
 * saveSuc. lockStatus and deleteLock report success through a Callback supplied by the caller.
 * Every request runs its model call on the io scheduler, shows a loading indicator on the main
 * thread and is tied to the view's lifecycle. A response code other than 0 only produces a toast.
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
import com.obvodor.app.carport.mvp.contract.CarportLockContract;
import com.obvodor.app.carport.mvp.model.entity.CarLockListEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportCommunityListEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of a car's timed lock rules: lists them and the communities they can cover, saves, edits, switches and deletes a rule.
 */
@ActivityScope
public class CarportLockPresenter extends BasePresenter<CarportLockContract.Model, CarportLockContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CarportLockPresenter(CarportLockContract.Model model, CarportLockContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the car's lock rules. The arguments are plateNumber then carId, which is the reverse
     * of getCommunityList's order, so a call with swapped strings would still compile.
     */
    public void carLockList(String plateNumber, String carId) {
        mModel.carLockList(plateNumber, carId)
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CarLockListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CarLockListEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        // A success without data hands null to listSuc, so the view has to treat
                        // null the same as an empty list.
                        mRootView.listSuc(response.getData() == null ? null : response.getData().getList());
                    }
                });
    }

    /**
     * Loads the community list that goes with the lock rules. As with carLockList, null is passed
     * on when the response has no data.
     */
    public void getCommunityList(String carId, String plateNumber) {
        mModel.getCommunityList(carId, plateNumber)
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CarportCommunityListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CarportCommunityListEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        mRootView.communitylistSuc(response.getData() == null ? null : response.getData().getList());
                    }
                });
    }

    /**
     * Creates a rule from the period, start and end times and the chosen community ids. The
     * strings and the array are forwarded without checks, so an empty or null communityIds reaches
     * the model unchanged.
     */
    public void saveLock(String carId, String plateNumber, String lockPeriod, String lockStartTime, String lockEndTime, String[] communityIds) {
        mModel.saveLock(carId, plateNumber, lockPeriod, lockStartTime, lockEndTime, communityIds)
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
                        mRootView.saveSuc();
                    }
                });
    }

    /**
     * Edits the existing rule named by id. lockEnable is a boxed Boolean, may be null, and is
     * forwarded as is. Success calls the same saveSuc as saveLock, so the view cannot tell a
     * create from an edit by the callback alone.
     */
    public void updateSingleLock(String id, String carId, String plateNumber, Boolean lockEnable, String lockStartTime, String lockEndTime, String lockPeriod) {
        mModel.updateSingleLock(id, carId, plateNumber, lockEnable, lockStartTime, lockEndTime, lockPeriod)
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
                        mRootView.saveSuc();
                    }
                });
    }

    /**
     * Switches a rule on or off. No times or period are sent, only the rule, the car and the new
     * flag. Success goes to callback.
     */
    public void lockStatus(String id, String carId, String plateNumber, Boolean lockEnable, Callback callback) {
        mModel.lockStatus(id, carId, plateNumber, lockEnable)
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
     * Deletes one rule. communityId is sent along with the rule id and the car. Success goes to
     * callback.
     */
    public void deleteLock(String id, String carId, String plateNumber, String communityId, Callback callback) {
        mModel.deleteLock(id, carId, plateNumber, communityId)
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
     * Called only after a response with code 0; failures and request errors never reach it. It is
     * a separate type from the Callback in CarportDetailPresenter even though the method is the
     * same, so an implementation of one cannot be passed to the other.
     */
    public interface Callback {//回调监听
        void success();//成功
    }

    /**
     * Clears the injected references once the base presenter has been torn down.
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
