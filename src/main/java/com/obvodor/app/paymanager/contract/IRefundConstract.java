/*
 * Declares refund callbacks in two roles, view refresh and result delivery, each reporting success
 * with the order object or plain failure.
 */
package com.obvodor.app.paymanager.contract;

/**
 * @Description: 退款结果 契约类
 */
public interface IRefundConstract {
    interface IRefundViewCallBack{
        //退款成功时刷新
        void refundSuccessRefresh(Object order);

        //退款失败刷新
        void refundFailRefresh();
    }

    interface IRefundResultCallBack{
        //退款结果成功
        void refundSuccessResult(Object order);

        //退款结果失败
        void refundFailResult();
    }
}
