/*
 * Card number and state returned by checkUserIcCard and userBindIcCard. getCardNo gives "" for
 * null, and state starts as false.
 */
package com.obvodor.app.mine.mvp.model.entity;

public class CheckUserIcCard {
    private String cardNo;
    private boolean state;

    public String getCardNo() {
        return cardNo == null ? "" : cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
