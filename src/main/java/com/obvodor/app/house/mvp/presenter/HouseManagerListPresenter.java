/*
 * Turns the house-list screen's requests into model calls and sends each result back to the view.
 * Every public method subscribes to one model Observable: the network work runs on the io
 * scheduler and the response is delivered on the main thread. A response counts as success only
 * when its code is 0. Otherwise its message is shown as a toast, and only the estate list also
 * calls a failure callback on the view. The position argument of the config and building-tree
 * requests is handed back unchanged, so the view can match each reply to the row that asked.
 * Subscriptions are tied to the view's lifecycle, and onDestroy clears the injected helpers after
 * calling the base class.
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
import com.obvodor.app.house.mvp.contract.HouseManagerListContract;
import com.obvodor.app.house.mvp.model.entity.AuthenticateConfigEntity;
import com.obvodor.app.house.mvp.model.entity.EstateBuildTreeEntity;
import com.obvodor.app.house.mvp.model.entity.EstateListEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the house list: loads the user's houses per community, the per-community authentication config and building tree, uploads photos and submits the house binding.
 */
@ActivityScope
public class HouseManagerListPresenter extends BasePresenter<HouseManagerListContract.Model, HouseManagerListContract.View> {
    /**
     * Passed to every InterceptErrorHandleSubscriber, so transport errors go through the shared
     * handler; it is cleared in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Built by the dagger graph with the screen's model and view, which the base class exposes as
     * mModel and mRootView for every method below.
     */
    @Inject
    public HouseManagerListPresenter(HouseManagerListContract.Model model, HouseManagerListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the houses of one community. The order of the chain matters. The first subscribeOn(io)
     * decides where the model request runs. The later subscribeOn(mainThread) sits below
     * doOnSubscribe, so showLoading runs on the main thread at subscription time.
     */
    public void getEstateList(String communityId) {
        mModel.getEstateList(communityId)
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<EstateListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<EstateListEntity> response) {
                        // A code of 0 is the only success; with any other code the view gets the
                        // same failure callback as on a transport error in onError below.
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            mRootView.getEstateListFail();
                            return;
                        }
                        mRootView.getEstateListSuc(response.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to the shared handler first, then the view
                        // is told the load failed.
                        super.onError(t);
                        mRootView.getEstateListFail();
                    }
                });
    }

    /**
     * Fetches one community's authentication config without the loading overlay. On a non-zero
     * code only the toast appears and the view gets no callback at all.
     */
    public void getAuthenticateConfig(String communityId, int position) {
        mModel.getAuthenticateConfig(communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<AuthenticateConfigEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<AuthenticateConfigEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        mRootView.getAuthenticateConfigSuc(response.getData(), position);
                    }
                });
    }

    /**
     * Same flow as getEstateList, but a failure only toasts; position returns with the building
     * tree exactly as it was passed in.
     */
    public void getEstateBuildTree(String communityId, int position) {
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
                        mRootView.getEstateBuildTreeSuc(response.getData(), position);
                    }
                });
    }

    /**
     * Only path goes to the model. picType and info stay captured in the subscriber and are
     * returned with the upload result, so the view receives them together with the server's
     * answer.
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
     * Removes the share shareId within communityId; on code 0 the view is told with no data, since
     * the response body is not used.
     */
    public void tenantDelet(String shareId, String communityId) {
        mModel.tenantDelet(shareId, communityId)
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
                        mRootView.tenantDeletSuc();
                    }
                });
    }

    /**
     * Nine of the eleven values go to the server. communityName and communityPic are never sent;
     * they are handed back with the returned house, so the view gets them alongside the server's
     * record.
     */
    public void commitHouse(String name, String idCard, String address, String idCardImg, String ownershipCertificateImg, String ticketImg, String otherImg, String estateId, String communityId, String communityName, String communityPic) {
        mModel.commitHouse(name, idCard, address, idCardImg, ownershipCertificateImg, ticketImg, otherImg, estateId, communityId)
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
                        mRootView.commitHouseSuc(response.getData(), communityId, communityName, communityPic);
                    }
                });
    }

    /**
     * Reports the given estate maps to the server with no loading overlay. A successful response
     * needs no follow-up, so only a non-zero code has a visible effect, the toast.
     */
    public void houseEstateSetRead(List<Map<String, Object>> estates) {
        mModel.houseEstateSetRead(estates)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; the injected helpers are released afterwards.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
