/*
 * Holds one row of the user's order list: the order fields of AuctionOrderDetail without the
 * delivery part and auction id, plus a creation time. It does not implement Serializable, though
 * its nested AuctionDetail does. Numbers and flags default to 0 and false when absent, and the
 * money fields are strings to be parsed before arithmetic.
 */
package com.obvodor.app.auction.mvp.model.entity;

/**
 * One of the user's auction orders in a list.
 */
public class AuctionOrderList {
    private String id;
    /**
     * The nested AuctionDetail is null when absent; reading getGoodsDetail through it needs a null
     * check first.
     */
    private AuctionDetail auctionDetail;
    private boolean success;
    private int orderStatus;
    private String deposit;
    private int depositStatus;
    private String payPrice;
    private String userMaxPrice;
    /**
     * A string whose format this class does not fix.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AuctionDetail getAuctionDetail() {
        return auctionDetail;
    }

    public void setAuctionDetail(AuctionDetail auctionDetail) {
        this.auctionDetail = auctionDetail;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public int getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(int depositStatus) {
        this.depositStatus = depositStatus;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getUserMaxPrice() {
        return userMaxPrice;
    }

    public void setUserMaxPrice(String userMaxPrice) {
        this.userMaxPrice = userMaxPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
