/*
 * Loads the user's cars and unbinds one, turning each server reply into view calls. Both requests
 * share one pipeline: the model's request is subscribed on an IO thread, the loading indicator is
 * shown at subscription and hidden when the stream ends, and replies are handled on the main
 * thread while the stream is bound to the view's lifecycle. A reply counts as success only when
 * its code is 0; any other code shows the server message as a toast.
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
import com.obvodor.app.carport.mvp.contract.CarportMyCarContract;
import com.obvodor.app.carport.mvp.model.entity.CarportMyCarListEntity;
import com.obvodor.app.carport.mvp.ui.adapter.CarportMyCarListAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the user's car list: loads the cars and unbinds one.
 */
@ActivityScope
public class CarportMyCarPresenter extends BasePresenter<CarportMyCarContract.Model, CarportMyCarContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CarportMyCarPresenter(CarportMyCarContract.Model model, CarportMyCarContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Picks exactly one page state per reply. A nonzero code or a transport error gives the error
     * layout. Missing data, a missing list or an empty list gives the empty layout. Anything else
     * gives the content layout. For example, code 0 with an empty list shows the empty layout and
     * still passes that empty list to listSuc.
     */
    public void userCarList() {
        mModel.userCarList()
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CarportMyCarListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CarportMyCarListEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            mRootView.showErrorLayout();
                            return;
                        }
                        if (response.getData() == null || response.getData().getList() == null || response.getData().getList().size() == 0) {
                        mRootView.showEmptyLayout();
                        } else {
                        mRootView.showContentLayout();
                        }
                        // This runs for both the empty and the content case, and null data is
                        // passed on as a null list, so listSuc must accept null.
                        mRootView.listSuc(response.getData() == null ? null : response.getData().getList());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showErrorLayout();
                    }
                });
    }

    /**
     * The three values go to the model unchanged. The callback fires only on a code of 0; a
     * nonzero code or a transport error never calls it.
     */
    public void unbindCar(String id, String carId, String plateNumber, CarportMyCarListAdapter.UnBindCallback callback) {
        mModel.unbindCar(id, carId, plateNumber)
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base teardown, so nothing here may use them
        // afterwards.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
