/*
 * Drives the brand-and-series picker with three requests: carBrandList loads all brands together
 * with a top list, carSeriesList loads the series of one brand, and updateBrandSeries saves a
 * brand and series pair for a record id. Each method builds the same Rx chain around one model
 * call. The call shows a loading indicator, runs on the io scheduler, returns on the main thread,
 * and is tied to the view's lifecycle. A response whose code is not 0 only produces a toast and
 * never reaches the view's success callbacks. The injected error handler is the one piece of state
 * every request shares.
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
import com.obvodor.app.carport.mvp.contract.CarportBrandContract;
import com.obvodor.app.carport.mvp.model.entity.CarportBrandListEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportBrandSeriesListEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of picking a car's brand and series: lists the brands (all and hot), a brand's series, and saves the choice.
 */
@ActivityScope
public class CarportBrandPresenter extends BasePresenter<CarportBrandContract.Model, CarportBrandContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CarportBrandPresenter(CarportBrandContract.Model model, CarportBrandContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the brand list. The view receives two lists from the one response, so a single request
     * fills both the full list and the top list.
     */
    public void carBrandList() {
        // Every request in these presenters uses this chain. The first subscribeOn puts the model
        // call on the io scheduler. The second sits below doOnSubscribe, so showLoading runs on
        // the main thread. observeOn delivers the response on the main thread. doFinally hides the
        // indicator whether the call completes, fails or is disposed.
        mModel.carBrandList()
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CarportBrandListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CarportBrandListEntity> response) {
                        // The server reports success as code 0. Any other code shows its message
                        // in a toast and returns, so the view gets no callback and only the
                        // loading indicator is cleared.
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        // A success with no data is dropped here without telling the view.
                        // carSeriesList below instead passes null on to the view.
                        if (response.getData() != null) {
                        mRootView.carBrandListSuc(response.getData().getList(), response.getData().getTopList());
                        }
                    }
                });
    }

    /**
     * Loads the series of one brand. carBrandId is forwarded to the model unchanged and is not
     * checked here.
     */
    public void carSeriesList(String carBrandId) {
        mModel.carSeriesList(carBrandId)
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CarportBrandSeriesListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CarportBrandSeriesListEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        // carSeriesListSuc receives null when a successful response carries no
                        // data, so the view has to handle a null list as well as an empty one.
                        mRootView.carSeriesListSuc(response.getData() == null ? null : response.getData().getList());
                    }
                });
    }

    /**
     * Saves the chosen brand and series for the record named by id. On success the view is only
     * told that the save finished; no data comes back to it.
     */
    public void updateBrandSeries(String id, String carBrandId, String carSeriesId) {
        mModel.updateBrandSeries(id, carBrandId, carSeriesId)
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
                        mRootView.updateBrandSeriesSuc();
                    }
                });
    }

    /**
     * Clears the injected references after the base presenter's own teardown. Subscribers already
     * created keep the error handler they were given when they were built, so clearing this field
     * does not affect them.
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
