/*
 * Wraps the single int the polling call returns; an absent value reads 0.
 */
package com.obvodor.app.auction.mvp.model.entity;

/**
 * The highest bid of an auction so far.
 */
public class MaxOffer {
    private int maxPrice;

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }
}
