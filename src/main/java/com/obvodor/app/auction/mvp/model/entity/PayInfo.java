/*
 * Pairs an order number with an untyped payload; callers must check payStr's runtime type, and
 * serializing fails unless that payload is Serializable too.
 */
package com.obvodor.app.auction.mvp.model.entity;

import java.io.Serializable;

/**
 * An order to pay: its number and the payment parameters handed to the payment SDK.
 */
public class PayInfo implements Serializable {
    private String orderNo;
    private Object payStr;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Object getPayStr() {
        return payStr;
    }

    public void setPayStr(Object payStr) {
        this.payStr = payStr;
    }
}
