/*
 * Binds or unbinds a card number through the model and reports back to the view. The request runs
 * on an IO thread, loading is shown and hidden on the main thread, and the chain is tied to the
 * view's lifecycle. On code 0 the view receives the returned CheckUserIcCard together with the
 * operation value it was called with, so one callback serves both actions. Other codes only show
 * the server message.
 */
package com.obvodor.app.mine.mvp.presenter;

import android.app.Application;

import com.obvodor.app.mine.mvp.contract.BindCardContract;
import com.obvodor.app.mine.mvp.model.entity.CheckUserIcCard;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Requests of the BindCard screen; each result goes back through the view.
 */
@ActivityScope
public class BindCardPresenter extends BasePresenter<BindCardContract.Model, BindCardContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public BindCardPresenter(BindCardContract.Model model, BindCardContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 绑定/解绑门卡; operation 1 binds, 2 unbinds and comes back with the result.
     */
    public void userBindIcCard(String cardNo, int operation) {
        // cardNo and operation go to the model unchanged; nothing here checks them, so an empty
        // card number still reaches the server.
        mModel.userBindIcCard(cardNo, operation)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CheckUserIcCard>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CheckUserIcCard> data) {
                        if (data.getCode() == 0) {
                            // operation is captured from the method argument, not read from the
                            // response.
                            mRootView.userBindIcCardSuc(data.getData(), operation);
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after super.onDestroy so the finished presenter keeps no reference to them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
