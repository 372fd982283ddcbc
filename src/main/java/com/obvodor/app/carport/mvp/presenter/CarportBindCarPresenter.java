/*
 * Drives the car-binding screen through four model requests: creating a car by plate number,
 * adding cars to a space, changing the car on a space, and fetching the cars not yet related. Each
 * request follows the same chain: loading shown on subscribe on the main thread, the call made on
 * the io scheduler, loading hidden when it ends, and the subscription bound to the view's
 * lifecycle. A response is handled only when its code is 0, in which case its data goes to the
 * matching view callback; any other code shows the server message as a toast and skips the
 * callback. onDestroy drops the injected helpers.
 */
package com.obvodor.app.carport.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.carport.mvp.contract.CarportBindCarContract;
import com.obvodor.app.carport.mvp.model.entity.CarportNotRelateCarListEntity;
import com.obvodor.app.carport.mvp.model.entity.CreateCarDataEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CarportBindCarPresenter extends BasePresenter<CarportBindCarContract.Model, CarportBindCarContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CarportBindCarPresenter(CarportBindCarContract.Model model, CarportBindCarContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then clears the four injected fields; requests started after
     * this get a null error handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Sends the plate number to the model and, on code 0, hands the result to createCarSuc.
     */
    public void createCar(String carNo) {
        mModel.createCar(carNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because the subscribeOn(mainThread) placed below
                    // this doOnSubscribe decides its thread, while the earlier subscribeOn(io)
                    // keeps the request itself on io.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on completion, error and lifecycle disposal alike, so loading
                    // is hidden whichever way the request ends.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CreateCarDataEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CreateCarDataEntity> mobileNumberEntityBaseResponse) {
                        if (mobileNumberEntityBaseResponse.getCode() != 0) {
                            ToasCustUtils.showText(mobileNumberEntityBaseResponse.getMsg(), 3);
                            return;
                        }
                        // Reached only for code 0; the view gets the data even when it is null, so
                        // createCarSuc must cope with null.
                        mRootView.createCarSuc(mobileNumberEntityBaseResponse.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends the car number list together with id, communityId and cmV unchanged; on code 0 the
     * response data goes to addSpaceCarSuc.
     */
    public void addSpaceCar(List<String> carNoList, String id, String communityId, String cmV) {
        mModel.addSpaceCar(carNoList, id, communityId, cmV)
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CreateCarDataEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CreateCarDataEntity> mobileNumberEntityBaseResponse) {
                        if (mobileNumberEntityBaseResponse.getCode() != 0) {
                            ToasCustUtils.showText(mobileNumberEntityBaseResponse.getMsg(), 3);
                            return;
                        }
                        mRootView.addSpaceCarSuc(mobileNumberEntityBaseResponse.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Replaces the car on the space identified by id; unlike the other requests its subscriber has
     * no onError override, which makes no difference since the others only call super.
     */
    public void changeSpaceCar(String id, String carNo, String communityId) {
        mModel.changeSpaceCar(id, carNo, communityId)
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CreateCarDataEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CreateCarDataEntity> bindCarInfoEntityBaseResponse) {
                        if (bindCarInfoEntityBaseResponse.getCode() != 0) {
                            ToasCustUtils.showText(bindCarInfoEntityBaseResponse.getMsg(), 3);
                            return;
                        }
                        mRootView.changeSpaceCarSuc(bindCarInfoEntityBaseResponse.getData());
                    }
                });
    }

    /**
     * Loads the cars not yet related to the given id and passes their list to notRelateCarListSuc.
     */
    public void notRelateCarList(String id) {
        mModel.notRelateCarList(id)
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CarportNotRelateCarListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CarportNotRelateCarListEntity> dataResponseTemplateArrayLis) {
                        if (dataResponseTemplateArrayLis.getCode() != 0) {
                            ToasCustUtils.showText(dataResponseTemplateArrayLis.getMsg(), 3);
                            return;
                        }
                        // After a 0 code, a null data object or null list ends handling silently:
                        // no toast and no notRelateCarListSuc call, though doFinally still hides
                        // loading. An empty list is still passed on.
                        if (dataResponseTemplateArrayLis.getData() == null || dataResponseTemplateArrayLis.getData().getList() == null) {
                            return;
                        }
                        mRootView.notRelateCarListSuc(dataResponseTemplateArrayLis.getData().getList());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

}
