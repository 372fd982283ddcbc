/*
 * Holds one row of the auction list and of the collected-auction list, and through its nested
 * GoodsDetail also the goods part of AuctionDetail. Every field is filled by plain setters; absent
 * numbers read 0 and absent flags false, so a missing status matches none of the four listed codes
 * and a missing authUser reads as not allowed to take part.
 */
package com.obvodor.app.auction.mvp.model.entity;

import java.io.Serializable;

/**
 * One auction in a list: its goods (comma-separated pictures, space-separated tags), how many bids
 * it has, the current highest price (the start price before any bid), its status (1 not started,
 * 2 running, 3 ended, 4 sold), the communities it is open to (comma-separated) and whether the
 * user may take part.
 */
public class AuctionList implements Serializable {
    private String id;
    private int status;
    private boolean authUser;
    private int auctionCount;
    /**
     * Same name as in AuctionDetail; the list row has no separate maxPrice.
     */
    private int maxPriceByStartPrice;
    private String startTime;
    private String communityNames;
    private GoodsDetail goodsDetail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isAuthUser() {
        return authUser;
    }

    public void setAuthUser(boolean authUser) {
        this.authUser = authUser;
    }

    public int getAuctionCount() {
        return auctionCount;
    }

    public void setAuctionCount(int auctionCount) {
        this.auctionCount = auctionCount;
    }

    public int getMaxPriceByStartPrice() {
        return maxPriceByStartPrice;
    }

    public void setMaxPriceByStartPrice(int maxPriceByStartPrice) {
        this.maxPriceByStartPrice = maxPriceByStartPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCommunityNames() {
        return communityNames;
    }

    public void setCommunityNames(String communityNames) {
        this.communityNames = communityNames;
    }

    public GoodsDetail getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(GoodsDetail goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    /**
     * Implements Serializable on its own; without it, serializing either outer class would throw
     * NotSerializableException on a non-null goodsDetail. Splitting images and tags is left to
     * callers: "a.jpg,b.jpg".split(",") gives two pictures, while an empty string split that way
     * gives one empty entry, so blanks and null need checking first.
     */
    public static class GoodsDetail implements Serializable {
        private String goodsName;
        private String goodsImages;
        private String goodsTags;
        private String goodsDesc;
        /**
         * marketPrice is a String while the auction prices are ints, so the two compare only after
         * parsing.
         */
        private String marketPrice;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImages() {
            return goodsImages;
        }

        public void setGoodsImages(String goodsImages) {
            this.goodsImages = goodsImages;
        }

        public String getGoodsTags() {
            return goodsTags;
        }

        public void setGoodsTags(String goodsTags) {
            this.goodsTags = goodsTags;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }
    }
}
