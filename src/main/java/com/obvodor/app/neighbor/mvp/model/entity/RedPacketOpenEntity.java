/*
 * Holds one double amount; binary doubles hold 0.1 inexactly, so format it before showing it.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

/**
 * What opening a red packet gave.
 */
public class RedPacketOpenEntity {
    private double amount;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
