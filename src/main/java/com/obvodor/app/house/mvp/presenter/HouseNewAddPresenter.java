/*
 * Drives the new-house form. Each public method wraps one model call in the same chain: the
 * request runs on the io scheduler, the loading overlay shows at subscription and hides on any
 * end, the result arrives on the main thread, and the subscription is disposed with the view's
 * lifecycle. Only a response code of 0 reaches the view's success callback. Any other code just
 * shows the server's message as a toast, and transport errors go only to the shared
 * RxErrorHandler, so the view has no failure callback here. Unlike the list presenter, no row
 * position travels with these requests.
 */
package com.obvodor.app.house.mvp.presenter;

import android.app.Application;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.house.mvp.contract.HouseNewAddContract;
import com.obvodor.app.house.mvp.model.entity.AuthenticateConfigEntity;
import com.obvodor.app.house.mvp.model.entity.EstateAuditEntity;
import com.obvodor.app.house.mvp.model.entity.EstateBuildTreeEntity;
import com.obvodor.app.house.mvp.model.entity.EstateListEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the new-house form: building tree, authentication config, the audit being edited, photo uploads and the submission.
 */
@ActivityScope
public class HouseNewAddPresenter extends BasePresenter<HouseNewAddContract.Model, HouseNewAddContract.View> {
    /**
     * Passed to every subscriber below so errors reach the shared handler; it is cleared in
     * onDestroy.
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
    public HouseNewAddPresenter(HouseNewAddContract.Model model, HouseNewAddContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the community's building tree and passes the data to getEstateBuildTreeSuc exactly as
     * received.
     */
    public void getEstateBuildTree(String communityId) {
        mModel.getEstateBuildTree(communityId)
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
                            return;
                        }
                        mRootView.getEstateBuildTreeSuc(response.getData());
                    }
                });
    }

    /**
     * Unlike the list presenter's version, this one shows the loading overlay while the config
     * loads.
     */
    public void getAuthenticateConfig(String communityId) {
        mModel.getAuthenticateConfig(communityId)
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<AuthenticateConfigEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<AuthenticateConfigEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        mRootView.getAuthenticateConfigSuc(response.getData());
                    }
                });
    }

    /**
     * Loads an existing audit by auditId within communityId; the view gets the EstateAuditEntity
     * only on code 0, with no callback otherwise.
     */
    public void getEstateAudit(String auditId, String communityId) {
        mModel.getEstateAudit(auditId, communityId)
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<EstateAuditEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<EstateAuditEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        mRootView.getEstateAuditSuc(response.getData());
                    }
                });
    }

    /**
     * Only path is uploaded. picType and info are captured by the subscriber and returned
     * unchanged with the result, so the view receives the upload together with the values it
     * passed in.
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
     * Passes the nine form values to the model in the order they arrive. Each url list parameter
     * is a single String, so several urls must already be packed into one string before this call.
     */
    public void commitHouse(String ownerName, String ownerIdNo, String ownerAddress, String idCardUrl, String ownershipCertificateUrlList, String receiptUrlList, String othersUrlList, String estateId, String communityId) {
        mModel.commitHouse(ownerName, ownerIdNo, ownerAddress, idCardUrl, ownershipCertificateUrlList, receiptUrlList, othersUrlList, estateId, communityId)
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<EstateListEntity.ResultBean.EstateListBean>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<EstateListEntity.ResultBean.EstateListBean> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        // The returned house reaches the view without extra community data, unlike
                        // the list presenter's commitHouse.
                        mRootView.commitHouseSuc(response.getData());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class cleans up first; the injected helpers are released afterwards.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
