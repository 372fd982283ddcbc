/*
 * Carries one payment split as an event object: a total, a wxPay part, a balance part and a
 * password, all set together by the constructor. No check ties the parts to the total, and null
 * arguments are stored as given. BigDecimal keeps the amounts as exact decimals.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

import java.math.BigDecimal;

public class NeighborPayEvent {
    /**
     * The fields are package-private, so classes in this package can read them without the
     * getters.
     */
    BigDecimal totalPay;
    BigDecimal wxPay;
    BigDecimal balancePay;
    String password;

    public NeighborPayEvent(BigDecimal totalPay, BigDecimal wxPay, BigDecimal balancePay, String password) {
        this.totalPay = totalPay;
        this.wxPay = wxPay;
        this.balancePay = balancePay;
        this.password = password;

    }

    public BigDecimal getWxPay() {
        return wxPay;
    }

    public void setWxPay(BigDecimal wxPay) {
        this.wxPay = wxPay;
    }

    public BigDecimal getBalancePay() {
        return balancePay;
    }

    public void setBalancePay(BigDecimal balancePay) {
        this.balancePay = balancePay;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public BigDecimal getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(BigDecimal totalPay) {
        this.totalPay = totalPay;
    }
}
