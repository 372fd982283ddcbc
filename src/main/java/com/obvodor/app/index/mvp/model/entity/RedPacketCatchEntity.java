/*
 * Plain value holder with one double and no logic. Being Serializable lets the whole object travel
 * in an Intent or Bundle.
 */
package com.obvodor.app.index.mvp.model.entity;

import java.io.Serializable;

/**
 * Result of opening a red packet: the amount put into the small change.
 */
public class RedPacketCatchEntity implements Serializable {
    private double amount;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
