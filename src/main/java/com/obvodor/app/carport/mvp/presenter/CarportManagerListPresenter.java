/*
 * Backs both the carport list and the carport application form. getUserSpaceList loads the user's
 * carports. The form steps are getUserEstates, getGarageList, applyMaterial and uploadPic. Each
 * carries a position or picture details that come back unchanged with the result, so the view can
 * match an answer to the row or slot that asked for it. submitApply then sends the filled form.
 * Lock actions, rent records and clean-up of expired spaces or applications use the same chain:
 * the model call runs on the io scheduler, a loading indicator is shown and hidden on the main
 * thread, and disposal is tied to the view's lifecycle. A response code other than 0 is always
 * toasted, and only the calls that have a Fail callback also tell the view.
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
import com.obvodor.app.carport.mvp.contract.CarportManagerListContract;
import com.obvodor.app.carport.mvp.model.entity.ApplyMaterialEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportManagerListEntity;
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
 * Presenter of the carport list: the user's carports per community, the carport application form (houses, garages, materials, photo uploads, submission), rent records, lock actions and expired-lease clean-up.
 */
@ActivityScope
public class CarportManagerListPresenter extends BasePresenter<CarportManagerListContract.Model, CarportManagerListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CarportManagerListPresenter(CarportManagerListContract.Model model, CarportManagerListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the user's carports and needs no arguments. A non-zero code and a request error both
     * end in getUserSpaceListFail, so the view hears about every way the load can fail.
     */
    public void getUserSpaceList() {
        mModel.getUserSpaceList()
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CarportManagerListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CarportManagerListEntity> response) {
                        // Unlike most calls in this class, a rejected response also reaches the
                        // view besides the toast.
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            mRootView.getUserSpaceListFail();
                            return;
                        }
                        mRootView.getUserSpaceListSuce(response.getData());
                    }

                    // super.onError runs first, so the base subscriber's handling still takes
                    // place before the view is told.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getUserSpaceListFail();
                    }
                });
    }

    /**
     * Loads one page of rent records. page and limit go to the model as given. position is not
     * sent; it comes back with the data in getParkingRentRecordListSuc so the result lands on the
     * entry that asked.
     */
    public void getParkingRentRecordList(String communityId, int page, int limit, int position) {
        mModel.getParkingRentRecordList(communityId, page, limit)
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<ParkingRentRecordEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<ParkingRentRecordEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        mRootView.getParkingRentRecordListSuc(response.getData(), position);
                    }
                });
    }

    /**
     * Loads the EstateBuildTreeEntity for a community. Both a non-zero code and a request error
     * call getUserEstatesFail with the same position, so the entry that asked can be reset.
     */
    public void getUserEstates(String communityId, int position) {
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
                            mRootView.getUserEstatesFail(position);
                            return;
                        }
                        mRootView.getUserEstatesSuc(response.getData(), position);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getUserEstatesFail(position);
                    }
                });
    }

    /**
     * Loads the garages of a community. On a non-zero code only a toast appears and the view is
     * not told, unlike getUserEstates.
     */
    public void getGarageList(String communityId, int position) {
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
                        mRootView.getGarageListSuc(response.getData(), position);
                    }
                });
    }

    /**
     * Loads the ApplyMaterialEntity for a community. position is echoed back in the same way as in
     * the other form steps.
     */
    public void applyMaterial(String communityId, int position) {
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
                        mRootView.applyMaterialSuc(response.getData(), position);
                    }
                });
    }

    /**
     * Uploads the file at path. Only path reaches the model. picType and info stay in the
     * subscriber and return together with the uploaded picture, so concurrent uploads can each be
     * matched to the slot that started them.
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
                        // getData() is not checked for null, so a success without data reaches
                        // uploadPicSuc as a null picture.
                        mRootView.uploadPicSuc(response.getData(), path, picType, info);
                    }
                });
    }

    /**
     * Submits the application. Ten values go to the model. communityPic is never sent; it only
     * returns with communityId in submitApplySuce.
     */
    public void submitApply(String communityId, String garageId, String garageName, String parkingSpaceName, String applyName, String contractMaterial, String idcardMaterial, String otherMaterial, String houseId, String houseNum, String communityPic) {
        mModel.submitApply(communityId, garageId, garageName, parkingSpaceName, applyName, contractMaterial, idcardMaterial, otherMaterial, houseId, houseNum)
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
                        mRootView.submitApplySuce(communityId, communityPic, response.getData());
                    }
                });
    }

    /**
     * Opens the lock for a plate. position and carportPosition are two indexes echoed to
     * openLockSuc. Failures call openLockFail with neither index, so the view cannot tell from
     * that call which row failed.
     */
    public void openLock(String plateNumber, String communityId, int position, int carportPosition) {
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
                            mRootView.openLockFail();
                            return;
                        }
                        mRootView.openLockSuc(position, carportPosition);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.openLockFail();
                    }
                });
    }

    /**
     * Same flow as openLock but for a temporary lock, ending in tempLockSuc or tempLockFail.
     */
    public void tempLock(String plateNumber, String communityId, int position, int carportPosition) {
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
                            mRootView.tempLockFail();
                            return;
                        }
                        mRootView.tempLockSuc(position, carportPosition);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.tempLockFail();
                    }
                });
    }

    /**
     * Deletes an expired space. deletExpiredSpaceSuc carries no id, so the view must already know
     * which entry the request was about.
     */
    public void deletExpiredSpace(String id, String parkingSpaceId, String communityId) {
        mModel.deletExpiredSpace(id, parkingSpaceId, communityId)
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
                        mRootView.deletExpiredSpaceSuc();
                    }
                });
    }

    /**
     * Withdraws or deletes an application using only id and deleteFlag.
     * CarportDetailAuditPresenter's call to its model also sends auditStatus and communityId.
     */
    public void auditRecallApply(String id, boolean deleteFlag) {
        mModel.auditRecallApply(id, deleteFlag)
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
                        mRootView.auditRecallApplySuc();
                    }
                });
    }

    /**
     * Clears the injected references after the base presenter's teardown. Subscribers keep the
     * error handler they were built with.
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
