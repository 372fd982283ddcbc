/*
 * Two independent fields report one payment; absent values read false and 0, so a missing answer
 * never looks paid, and a caller may check either field.
 */
package com.obvodor.app.auction.mvp.model.entity;

import java.io.Serializable;

/**
 * State of a payment: result true or status 2 when it is paid.
 */
public class PayResult implements Serializable {
    private boolean result;
    private int status;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
