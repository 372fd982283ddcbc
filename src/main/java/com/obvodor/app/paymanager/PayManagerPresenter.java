/*
 * Sends PayManager's three server calls through one form POST. Each public method turns its
 * callback interface into a success consumer and a failure runnable for post. The request runs on
 * the io scheduler, and the outcome is delivered on the main thread.
 */
package com.obvodor.app.paymanager;

import android.content.Context;

import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.paymanager.api.PayManagerService;
import com.obvodor.app.paymanager.contract.IPayOrderContract;
import com.obvodor.app.paymanager.contract.IQueryResultConstract;
import com.obvodor.app.paymanager.contract.IRefundConstract;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends PayManager's requests (create order, query result, refund) and reports each outcome to the
 * callback it is given; code 0 with data is success, anything else (or no answer) failure.
 */
public class PayManagerPresenter {

    public void payOrder(Context context, String url, Map<String, Object> params, IPayOrderContract.IPayResultCallBack callBack) {
        post(context, url, params, order -> callBack.paySuccessResult(order), callBack::payFailResult);
    }

    public void payResult(Context context, String url, Map<String, Object> params, IQueryResultConstract.IQueryResultCallBack callBack) {
        post(context, url, params, order -> callBack.querySuccessResult(order), callBack::queryFaliResult);
    }

    public void payRefund(Context context, String url, Map<String, Object> params, IRefundConstract.IRefundResultCallBack callBack) {
        post(context, url, params, order -> callBack.refundSuccessResult(order), callBack::refundFailResult);
    }

    /**
     * The Retrofit service is looked up on every call, through the application component reached
     * from the given context.
     */
    private void post(Context context, String url, Map<String, Object> params, Consumer<JsonObject> success, Runnable fail) {
        Observable<BaseResponse<JsonObject>> call = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(PayManagerService.class).post(url, params);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Code 0 with null data also counts as a failure. A rejected answer toasts its
                    // message before fail runs; an error such as a lost connection calls fail
                    // without a toast.
                    if (response.getCode() == 0 && response.getData() != null) {
                        success.accept(response.getData());
                    } else {
                        ToasCustUtils.showText(response.getMsg(), 3);
                        fail.run();
                    }
                }, throwable -> fail.run());
    }
}
