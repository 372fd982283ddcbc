/*
 * Backs the carport application form. It fetches an existing application, the user's estates, the
 * community's garages and required materials, uploads photos, pages through rent records and
 * submits the form, each as an independent request with its own view callback. Each request runs
 * the model call on an IO thread, delivers results on the main thread and binds the stream to the
 * view's lifecycle. A reply is used only when its code is 0; otherwise its message is toasted.
 * Nothing is stored between calls, so the view owns the form state and the order of requests.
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
import com.obvodor.app.carport.mvp.contract.NewParkingSpaceContract;
import com.obvodor.app.carport.mvp.model.entity.ApplyInfoEntity;
import com.obvodor.app.carport.mvp.model.entity.ApplyMaterialEntity;
import com.obvodor.app.carport.mvp.model.entity.GarageListEntity;
import com.obvodor.app.carport.mvp.model.entity.ParkingRentRecordEntity;
import com.obvodor.app.carport.mvp.model.entity.SubmitApplyEntity;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.house.mvp.model.entity.EstateBuildTreeEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the carport application form: the application being edited, the user's houses and garages, the required materials, photo uploads, rent records and the submission.
 */
@ActivityScope
public class NewParkingSpacePresenter extends BasePresenter<NewParkingSpaceContract.Model, NewParkingSpaceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public NewParkingSpacePresenter(NewParkingSpaceContract.Model model, NewParkingSpaceContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The reply's data goes to getApplyInfoSuc without a null check. A nonzero code or a transport
     * error leaves the view with no callback.
     */
    public void getApplyInfo(String id) {
        mModel.getApplyInfo(id)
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<ApplyInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<ApplyInfoEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        mRootView.getApplyInfoSuc(response.getData());
                    }
                });
    }

    /**
     * Unlike the other lookups, this one reports failure to the view. getUserEstatesFail is called
     * both for a nonzero code and for a transport error, so the view hears back on every outcome
     * except disposal.
     */
    public void getUserEstates(String communityId) {
        mModel.getUserEstates(communityId)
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<EstateBuildTreeEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<EstateBuildTreeEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            // Called before return so the view leaves its waiting state even when
                            // the server rejects the request.
                            mRootView.getUserEstatesFail();
                            return;
                        }
                        mRootView.getUserEstatesSuc(response.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first, so the shared error handling still happens
                        // before the view is told.
                        super.onError(t);
                        mRootView.getUserEstatesFail();
                    }
                });
    }

    /**
     * The garage list for communityId is passed on as received. Only a code of 0 reaches
     * getGarageListSuc, and failures only toast.
     */
    public void getGarageList(String communityId) {
        mModel.getGarageList(communityId)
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<GarageListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<GarageListEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        mRootView.getGarageListSuc(response.getData());
                    }
                });
    }

    /**
     * Fetches the materials the community's application needs. A nonzero code only toasts, and
     * there is no failure callback.
     */
    public void applyMaterial(String communityId) {
        mModel.applyMaterial(communityId)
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<ApplyMaterialEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<ApplyMaterialEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        mRootView.applyMaterialSuc(response.getData());
                    }
                });
    }

    /**
     * Only path is sent to the model. picType and info are captured by the closure and handed back
     * with the upload result, so the view can tell which request a returned picture answers. For
     * example, uploadPic(p, 2, x) ends in uploadPicSuc(data, p, 2, x).
     */
    public void uploadPic(String path, int picType, String info) {
        mModel.uploadPic(path)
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<UploadPicEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<UploadPicEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        mRootView.uploadPicSuc(response.getData(), path, picType, info);
                    }
                });
    }

    /**
     * There is no doOnSubscribe or doFinally here, so paging neither shows nor hides the loading
     * indicator. page and limit pass to the model unchanged. The view gets
     * getParkingRentRecordListFail on a nonzero code or on a transport error.
     */
    public void getParkingRentRecordList(String communityId, int page, int limit) {
        mModel.getParkingRentRecordList(communityId, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<ParkingRentRecordEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<ParkingRentRecordEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            mRootView.getParkingRentRecordListFail();
                            return;
                        }
                        mRootView.getParkingRentRecordListSuc(response.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getParkingRentRecordListFail();
                    }
                });
    }

    /**
     * All eleven values are forwarded in the order received, with no validation here. communityId
     * is captured and returned through submitApplySuce together with the reply data, so the view
     * gets back the community it submitted for.
     */
    public void submitApply(String id, String communityId, String garageId, String garageName, String parkingSpaceName, String applyName, String contractMaterial, String idcardMaterial, String otherMaterial, String houseId, String houseNum) {
        mModel.submitApply(id, communityId, garageId, garageName, parkingSpaceName, applyName, contractMaterial, idcardMaterial, otherMaterial, houseId, houseNum)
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<SubmitApplyEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<SubmitApplyEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        mRootView.submitApplySuce(communityId, response.getData());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same teardown as the other presenters: base cleanup, then the injected references are
        // cleared.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
