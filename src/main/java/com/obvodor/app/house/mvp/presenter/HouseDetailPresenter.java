/*
 * Loads the owner, family, tenant and audit details of a house and carries out the actions on
 * them. These actions cancel or delete an audit, release, delete or extend tenants and family
 * members, and accept or reject release requests. Each method sends one request through the
 * injected model on an I/O thread, shows the loading indicator on the main thread and hides it
 * however the request ends. The four info loaders hand data to the view and switch it to its error
 * layout on any failure. The actions report success through a Callback passed by the caller, so
 * whoever started an action can refresh itself. Only deleteAudit closes the screen, after
 * broadcasting a refresh tag over EventBus.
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
import com.obvodor.app.house.mvp.contract.HouseDetailContract;
import com.obvodor.app.house.mvp.model.entity.EstateListEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoFamilyEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoOwnerEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoTenantEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import org.simple.eventbus.EventBus;

/**
 * Presenter of the house detail screen and its owner/family/tenant/audit fragments; actions taken from a fragment report back through a Callback.
 */
@ActivityScope
public class HouseDetailPresenter extends BasePresenter<HouseDetailContract.Model, HouseDetailContract.View> {
    /**
     * Passed into every subscriber below so thrown errors are handled in one place; it becomes
     * null in onDestroy, so no request may be started after that.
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
     * Dagger supplies the activity's model and view; BasePresenter keeps them as mModel and
     * mRootView, which the four loaders and every action share.
     */
    @Inject
    public HouseDetailPresenter(HouseDetailContract.Model model, HouseDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Owner data for the estate in the given community. The first subscribeOn puts the network
     * call on an I/O thread; the second makes doOnSubscribe, which sits between them, run on the
     * main thread so showLoading can touch the UI. doFinally then hides the indicator on success,
     * error or disposal.
     */
    public void infoOwner(String estateId, String communityId) {
        mModel.infoOwner(estateId, communityId)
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<HouseInfoOwnerEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<HouseInfoOwnerEntity> response) {
                        // A non-zero code counts as failure: the server's message is shown and the
                        // view switches to its error layout instead of receiving data, the same
                        // end state as a thrown error.
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            mRootView.showErrorLayout();
                            return;
                        }
                        // getData is passed on as it is, so a code-0 response without data reaches
                        // infoOwnerSuc as null.
                        mRootView.infoOwnerSuc(response.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the shared handler report the throwable first;
                        // showErrorLayout then replaces the content, so the screen does not keep
                        // showing a loading state with nothing in it.
                        super.onError(t);
                        mRootView.showErrorLayout();
                    }
                });
    }

    /**
     * Same flow as infoOwner, for the family members of the estate: success goes to infoFamilySuc,
     * and any failure, by code or by exception, goes to showErrorLayout.
     */
    public void infoFamily(String estateId, String communityId) {
        mModel.infoFamily(estateId, communityId)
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<HouseInfoFamilyEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<HouseInfoFamilyEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            mRootView.showErrorLayout();
                            return;
                        }
                        mRootView.infoFamilySuc(response.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showErrorLayout();
                    }
                });
    }

    /**
     * Same flow as infoOwner, for the tenants of the estate; the view receives the tenant entity
     * only on code 0.
     */
    public void infoTenant(String estateId, String communityId) {
        mModel.infoTenant(estateId, communityId)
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
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<HouseInfoTenantEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<HouseInfoTenantEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            mRootView.showErrorLayout();
                            return;
                        }
                        mRootView.infoTenantSuc(response.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showErrorLayout();
                    }
                });
    }

    /**
     * Loads one audit record by auditId rather than by estate; the payload has the type of an
     * estate list item, not a separate audit type, and reaches infoAuditSuc only on code 0.
     */
    public void infoAudit(String auditId, String communityId) {
        mModel.infoAudit(auditId, communityId)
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
                            mRootView.showErrorLayout();
                            return;
                        }
                        mRootView.infoAuditSuc(response.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showErrorLayout();
                    }
                });
    }

    /**
     * Each map in estates is passed to the model as it stands. There is no loading indicator and
     * no success call: the view is never told when this completes. Only a non-zero code produces a
     * toast, and a thrown error goes to the shared handler alone.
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

    /**
     * Deletes the audit and, on code 0, closes the screen. Loading and error handling match the
     * loaders, but a failure shows only a toast and leaves the screen open.
     */
    public void deleteAudit(String auditId, String communityId) {
        mModel.deleteAudit(auditId, communityId)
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
                        // Posted before killMyself, so subscribers registered on the tag
                        // extra_house_refresh_list are notified while this screen still exists;
                        // receivers match on the tag, not on the payload.
                        EventBus.getDefault().post("", "extra_house_refresh_list");
                        // Finishes the screen once the server has confirmed the delete; a failed
                        // delete returns above and never gets here.
                        mRootView.killMyself();
                    }
                });
    }

    /**
     * Cancels an audit. Unlike deleteAudit it neither closes the screen nor posts an event; the
     * caller's callback runs on code 0 and must do any refresh itself.
     */
    public void cancelAudit(String auditId, String communityId, Callback callback) {
        mModel.cancelAudit(auditId, communityId)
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
                        // callback.success runs on the main thread, after the code check. A failed
                        // request never calls it and Callback has no failure method, so the caller
                        // sees only the toast or the shared error handling.
                        callback.success();
                    }
                });
    }

    /**
     * Releases the share named by shareId, the id of the share record rather than of the estate.
     * It reports success through callback like every action below.
     */
    public void releaseTenant(String shareId, String communityId, Callback callback) {
        mModel.releaseTenant(shareId, communityId)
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
     * Deletes a tenant share; loading, failure handling and the callback are identical to
     * releaseTenant, and only the model call differs.
     */
    public void deleteTenant(String shareId, String communityId, Callback callback) {
        mModel.deleteTenant(shareId, communityId)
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
     * Withdraws a release on the share. For example, code 0 runs callback.success, while code 1
     * shows the server's message and leaves callback uncalled.
     */
    public void cancelRelease(String shareId, String communityId, Callback callback) {
        mModel.cancelRelease(shareId, communityId)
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
     * Releases a family member's share, with the same loading, error and callback flow as
     * releaseTenant.
     */
    public void releaseFamily(String shareId, String communityId, Callback callback) {
        mModel.releaseFamily(shareId, communityId)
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
     * date is passed to the model unchanged; nothing here checks its format, so it must already be
     * in the form the model and server take.
     */
    public void extendTenancy(String date, String shareId, String communityId, Callback callback) {
        mModel.extendTenancy(date, shareId, communityId)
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
     * Accepts a release request on the share; on code 0 the caller's callback is left to update
     * whatever it shows.
     */
    public void acceptRelease(String shareId, String communityId, Callback callback) {
        mModel.acceptRelease(shareId, communityId)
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
     * reason is forwarded unchanged alongside the share; an empty or null reason is not rejected
     * here, so any such rule lies with the caller or the server.
     */
    public void rejectRelease(String reason, String shareId, String communityId, Callback callback) {
        mModel.rejectRelease(reason, shareId, communityId)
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
     * Calls the model's tenantDelete for the share, a separate request from deleteTenant; both
     * report success the same way through callback.
     */
    public void tenantDelete(String shareId, String communityId, Callback callback) {
        mModel.tenantDelete(shareId, communityId)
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
     * Calls pushExtend for the share; like the other actions it keeps the loading indicator up for
     * the request's whole life and calls back only on code 0.
     */
    public void pushExtend(String shareId, String communityId, Callback callback) {
        mModel.pushExtend(shareId, communityId)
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
     * Lets each action report success to whoever started it rather than to the view. Each callback
     * is held by its subscriber for that one request only, and it is called on the main thread.
     */
    public interface Callback {//回调监听
        /**
         * Called once per successful request, and never for a non-zero code or a thrown error.
         */
        void success();//成功
    }

    @Override
    public void onDestroy() {
        // Drops the injected references after the base teardown; no action may be started after
        // this, since its subscriber would receive a null error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
