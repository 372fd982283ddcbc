/*
 * Carries one auction's detail from the detail endpoint, and AuctionOrderDetail and
 * AuctionOrderList embed it. Fields are plain get/set pairs with no checks, so an absent number
 * reads 0 and an absent flag false; status 0 or depositStatus 0 therefore matches none of the
 * listed states. Being Serializable, it can go into an Intent or Bundle extra whole. No
 * serialVersionUID is declared, so adding or removing a field changes the default one and copies
 * serialized earlier no longer deserialize.
 */
package com.obvodor.app.auction.mvp.model.entity;

import java.io.Serializable;

/**
 * Detail of one auction: prices (start, highest bid, step), deposit and its state (1 to pay, 2 paid,
 * 3 returned, 4 kept), times, the communities it is open to, and for a finished auction whether
 * the user won it (success) and the state of the order.
 */
public class AuctionDetail implements Serializable {
    private String id;
    private String orderId;
    private int status;
    /**
     * AuctionDetailPresenter.auctionStart echoes the requested value to the view only on code 0;
     * this flag stays as loaded unless the screen calls setCollectStatus.
     */
    private boolean collectStatus;
    private boolean success;
    private int orderStatus;
    /**
     * The goods reuse AuctionList.GoodsDetail, so changing that nested class changes both the list
     * shape and the detail shape; it must stay Serializable or serializing this class fails.
     */
    private AuctionList.GoodsDetail goodsDetail;
    /**
     * Prices are whole ints here while deposit is a String, so deposit must be parsed before any
     * arithmetic with them.
     */
    private int startPrice;
    private int maxPrice;
    private int addPrice;
    private int maxPriceByStartPrice;
    private String deposit;
    private int depositStatus;
    /**
     * Times are strings with no format fixed by this class; callers parse them.
     */
    private String startTime;
    private String endTime;
    private String communityNames;
    private int auctionCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(boolean collectStatus) {
        this.collectStatus = collectStatus;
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

    public AuctionList.GoodsDetail getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(AuctionList.GoodsDetail goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public int getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(int startPrice) {
        this.startPrice = startPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(int addPrice) {
        this.addPrice = addPrice;
    }

    public int getMaxPriceByStartPrice() {
        return maxPriceByStartPrice;
    }

    public void setMaxPriceByStartPrice(int maxPriceByStartPrice) {
        this.maxPriceByStartPrice = maxPriceByStartPrice;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCommunityNames() {
        return communityNames;
    }

    public void setCommunityNames(String communityNames) {
        this.communityNames = communityNames;
    }

    public int getAuctionCount() {
        return auctionCount;
    }

    public void setAuctionCount(int auctionCount) {
        this.auctionCount = auctionCount;
    }
}
