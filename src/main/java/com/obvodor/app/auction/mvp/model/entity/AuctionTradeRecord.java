/*
 * Holds one row of the deal list returned by getAuctionDealList; all three fields are strings, so
 * tradePrice is shown as received and must be parsed before any sum or comparison.
 */
package com.obvodor.app.auction.mvp.model.entity;

/**
 * One finished deal: who bought which goods at what price.
 */
public class AuctionTradeRecord {
    private String nickname;
    private String tradePrice;
    private String goodsName;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTradePrice() {
        return tradePrice;
    }

    public void setTradePrice(String tradePrice) {
        this.tradePrice = tradePrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
