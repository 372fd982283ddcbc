/*
 * Holds one callback for unified payment results: success carries the order, failure nothing.
 */
package com.obvodor.app.paymanager.contract;

public interface IUnifyPayResultContract {
    interface IUnifyPayResultCallBack {
        //统一支付成功结果
        void unifyPaySuccessResult(Object order);

        //统一支付失败结果
        void unifyPayFaliResult();
    }
}
