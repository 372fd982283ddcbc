/*
 * Base Rx subscriber for API calls. It checks each emitted item for the token-invalid code before
 * a subclass sees it, and passes every error to the handler factory taken from the given
 * RxErrorHandler.
 */
package com.obvodor.app.app.base;

import com.blankj.utilcode.util.ActivityUtils;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.usermanager.UserManager;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;

/**
 * 自定义订阅者，拦截 code 为 99 (token 失效) 的响应，其余结果交给 {@link #onNextIntercept}
 */
public abstract class InterceptErrorHandleSubscriber<T> extends ErrorHandleSubscriber<T> {

    /**
     * Captured in the constructor so that onError can report through the same factory the
     * RxErrorHandler uses.
     */
    private ErrorHandlerFactory mHandlerFactory;


    public InterceptErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.mHandlerFactory = rxErrorHandler.getHandlerFactory();
    }

    @Override
    public void onNext(T t) {

        try {
            int code;
            // Items that are not a BaseResponse get code -1, so they reach onNextIntercept
            // whenever ERROR_TOKEN differs from -1.
            if (t instanceof BaseResponse) {
                code = ((BaseResponse) t).getCode();
            } else {
                code = -1;
            }
            if (code != Api.ERROR_TOKEN) {
                onNextIntercept(t);
            } else {
                UserManager.INSTANCE.userTokenInvalidStatus(ActivityUtils.getTopActivity());
            }
        } catch (Exception e) {
            // Exceptions thrown by a subclass's onNextIntercept land here, so they are reported
            // through the error handler.
            onError(e);
        }
    }

    public abstract void onNextIntercept(T t);

    @Override
    public void onError(Throwable t) {
        //处理异常
        t.printStackTrace();
        mHandlerFactory.handleError(t);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
