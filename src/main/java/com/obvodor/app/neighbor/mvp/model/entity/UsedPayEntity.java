/*
 * Holds an order's id and number plus wxPay, which is typed Object.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

/**
 * A placed second-hand order; wxPay holds the WeChat pay parameters when WeChat pays a share.
 */
public class UsedPayEntity {
    private String id;
    private String orderNo;
    /**
     * Typed Object, so it holds whatever the response parser built for it; readers must check and
     * cast or convert it before use.
     */
    private Object wxPay;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Object getWxPay() {
        return wxPay;
    }

    public void setWxPay(Object wxPay) {
        this.wxPay = wxPay;
    }
}
