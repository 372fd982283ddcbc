/*
 * Sends a daily action to the server without any Dagger-built presenter. The single INSTANCE looks
 * up the Retrofit service and the error handler from the app component of the given context, then
 * posts adType in the request body. On code 0 it asks UserManager to reload the sign count.
 * Non-zero codes are dropped without a message, and no loading indicator is shown.
 */
package com.obvodor.app.mine.mvp.presenter;

import android.content.Context;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.obvodor.app.usermanager.UserManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared, screen-less presenter: reports a daily action (share, reading a notice or a post) that
 * earns balance points, then refreshes the sign count.
 */
public class BalanceSharePresenter {
    /**
     * The only instance; the private constructor keeps it that way. It holds no state, so calls
     * from several screens do not interfere.
     */
    public static final BalanceSharePresenter INSTANCE = new BalanceSharePresenter();

    private BalanceSharePresenter() {
    }

    /**
     * 每日行为; adType names the action.
     */
    public void dailyAction(IView view, Context context, int adType) {
        Map<String, Object> params = new HashMap<>();
        params.put("adType", adType);
        // The chain is bound to the passed view's lifecycle, so leaving that screen disposes the
        // request and the refresh below never runs.
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(MineService.class)
                .dailyAction(HttpBodyUtils.getBodyRequest(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            // Refreshes only on success; the true flag is passed to UserManager
                            // unchanged.
                            UserManager.INSTANCE.getSignNum(context, true);
                        }
                    }
                });
    }
}
