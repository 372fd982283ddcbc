/*
 * Loads the balance task list for one type and reports it to a view the caller passes in, not to
 * the injected one. The request body is built from a one-entry map through HttpBodyUtils and sent
 * through MineService, which is taken from the context's app component. The request runs on an io
 * thread, delivers on the main thread and is disposed when that passed view's lifecycle ends.
 * Dagger supplies the model, the view and the injected fields, and onDestroy clears those fields.
 */
package com.obvodor.app.mine.mvp.presenter;

import android.app.Application;

import android.content.Context;
import com.jess.arms.utils.ArmsUtils;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.mine.mvp.contract.MyBalancesContract;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.obvodor.app.mine.mvp.model.entity.BalanceTaskListEntity;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
 * Requests of the MyBalances screen; each result goes back through the view.
 */
@ActivityScope
public class MyBalancesPresenter extends BasePresenter<MyBalancesContract.Model, MyBalancesContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MyBalancesPresenter(MyBalancesContract.Model model, MyBalancesContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获得余额任务: type 1 new tasks, 3 daily tasks. The model has no calls, so the service comes
     * from the context's app component. isRefresh goes back to the view unchanged.
     */
    public void getBalanceTaskList(MyBalancesContract.View view, Context context, int type, boolean isRefresh) {
        // The map carries only "type", so type 3 gives {type=3} as the whole request body.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager()
                .obtainRetrofitService(MineService.class)
                .getBalanceTaskList(HttpBodyUtils.getBodyRequest(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<List<BalanceTaskListEntity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<List<BalanceTaskListEntity>> data) {
                        if (data.getCode() == 0) {
                            view.getBalanceTaskSuc(data.getData(), isRefresh);
                        } else {
                            view.getBalanceTaskFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base class handles the error first, and only then is the view told
                        // of the failure.
                        super.onError(t);
                        view.getBalanceTaskFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped after the base teardown, so the presenter holds no
        // Application, loader or manager once its screen is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
