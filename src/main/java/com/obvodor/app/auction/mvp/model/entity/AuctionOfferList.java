/*
 * Holds one row of a bid list page, as AuctionDetailPresenter hands the records to the view. All
 * four fields are strings, price and time included, so a row is shown as received and needs
 * parsing before any sum or sort.
 */
package com.obvodor.app.auction.mvp.model.entity;

/**
 * One bid of an auction: who bid, when and how much.
 */
public class AuctionOfferList {
    private String avatarResUrl;
    private String nickname;
    private String offerTime;
    private String offerPrice;

    public String getAvatarResUrl() {
        return avatarResUrl;
    }

    public void setAvatarResUrl(String avatarResUrl) {
        this.avatarResUrl = avatarResUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOfferTime() {
        return offerTime;
    }

    public void setOfferTime(String offerTime) {
        this.offerTime = offerTime;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }
}
