/*
 * Single callback reporting a payment's outcome, passing the order on success.
 */
package com.obvodor.app.paymanager.contract;

/**
 * @Description: 支付结果 契约类
 */
public interface IPayResultContract {
    void paySuccessResult(Object order);

    void payFaliResult();
}
