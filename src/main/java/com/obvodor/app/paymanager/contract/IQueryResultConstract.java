/*
 * Declares payment-query callbacks in two roles, view refresh and result delivery, each reporting
 * success with the order or a plain failure.
 */
package com.obvodor.app.paymanager.contract;

/**
 * @Description: 支付查询 契约类
 */
public interface IQueryResultConstract {
    interface IQueryViewCallBack{
        //查询成功时刷新
        void querySuccessRefresh(Object order);
        //查询失败刷新
        void queryFailRefresh();
    }

    interface IQueryResultCallBack{
        //查询成功结果
        void querySuccessResult(Object order);
        //查询失败结果
        void queryFaliResult();
    }
}
