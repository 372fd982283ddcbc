/*
 * Holds the order view of one auction for the current user, nesting the full AuctionDetail and a
 * SendDetail for delivery. Unlike AuctionDetail it does not implement Serializable, so it cannot
 * go into an Intent extra as a Serializable. Absent numbers read 0 and absent flags false, so a
 * missing depositStatus or orderStatus matches no stored state.
 */
package com.obvodor.app.auction.mvp.model.entity;

/**
 * The user's order of an auction: the auction, whether the user won, the prices, the deposit and how
 * the goods are handed over (sendWay) with the delivery details.
 */
public class AuctionOrderDetail {
    private String id;
    /**
     * auctionId is a plain string kept beside auctionDetail, so it can be read without touching
     * the nested object, which is null when absent.
     */
    private String auctionId;
    private AuctionDetail auctionDetail;
    /**
     * success and the flag of the same name in AuctionDetail are separate fields, set
     * independently, so each may be checked on its own.
     */
    private boolean success;
    private int orderStatus;
    /**
     * deposit, payPrice and userMaxPrice are strings here, while AuctionDetail keeps its prices as
     * ints; compare them only after parsing.
     */
    private String deposit;
    private int depositStatus;
    private String payPrice;
    private String userMaxPrice;
    /**
     * A numeric code with no constants here; callers compare raw ints.
     */
    private int sendWay;
    private SendDetail sendDetail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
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

    public int getSendWay() {
        return sendWay;
    }

    public void setSendWay(int sendWay) {
        this.sendWay = sendWay;
    }

    public SendDetail getSendDetail() {
        return sendDetail;
    }

    public void setSendDetail(SendDetail sendDetail) {
        this.sendDetail = sendDetail;
    }

    /**
     * Every field is a string; any one absent from the response reads null, so each needs a null
     * check before display.
     */
    public static class SendDetail {
        private String userAddressId;
        private String name;
        private String phone;
        private String address;
        private String sendNo;
        private String sendTime;
        /**
         * AuctionService.signedIn posts to the order's received path; this class only holds the
         * time the response reports.
         */
        private String receivedTime;

        public String getUserAddressId() {
            return userAddressId;
        }

        public void setUserAddressId(String userAddressId) {
            this.userAddressId = userAddressId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSendNo() {
            return sendNo;
        }

        public void setSendNo(String sendNo) {
            this.sendNo = sendNo;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getReceivedTime() {
            return receivedTime;
        }

        public void setReceivedTime(String receivedTime) {
            this.receivedTime = receivedTime;
        }
    }
}
