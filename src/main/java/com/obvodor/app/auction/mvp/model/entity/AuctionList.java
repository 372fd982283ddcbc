package com.obvodor.app.auction.mvp.model.entity;

/**
 * One auction in a list: its goods (comma-separated pictures), how many bids it has, the current
 * highest price (the start price before any bid), its status and whether the user may take part.
 */
public class AuctionList {
    private String id;
    private int status;
    private boolean authUser;
    private int auctionCount;
    private String maxPriceByStartPrice;
    private String startTime;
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

    public String getMaxPriceByStartPrice() {
        return maxPriceByStartPrice;
    }

    public void setMaxPriceByStartPrice(String maxPriceByStartPrice) {
        this.maxPriceByStartPrice = maxPriceByStartPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public GoodsDetail getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(GoodsDetail goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public static class GoodsDetail {
        private String goodsName;
        private String goodsImages;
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

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }
    }
}
