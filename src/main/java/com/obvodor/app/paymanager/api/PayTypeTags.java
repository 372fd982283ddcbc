package com.obvodor.app.paymanager.api;

/**
 * 支付相关标识
 */

public interface PayTypeTags {
    /*sdk支付结果*/
    public static final int SDK_PAY_FLAG = 1;
}
