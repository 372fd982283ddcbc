/*
 * Defines two callback roles for placing a payment order: one lets the view refresh, the other
 * delivers the result, each with order-bearing success.
 */
package com.obvodor.app.paymanager.contract;

/**
 * @Description: 支付下单 契约类
 */
public interface IPayOrderContract {
    interface IPayViewCallBack{
        //支付成功时刷新
        void paySuccessRefresh(Object order);
        //支付失败刷新
        void payFailefresh();
    }

    interface IPayResultCallBack{
        //支付成功结果
        void paySuccessResult(Object order);
        //支付失败结果
        void payFailResult();
    }
}
