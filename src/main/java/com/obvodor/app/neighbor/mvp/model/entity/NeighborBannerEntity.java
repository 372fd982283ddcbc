/*
 * Holds one banner as plain data: an image URL, a target URL and three int codes for its show
 * location, order and type. Values are only stored and read back, with no checks, so the ints stay
 * 0 and the strings null until set.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

public class NeighborBannerEntity {
    private String imgUrl;
    private int showLocation;
    private int showOrder;
    private int showType;
    private String targetUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getShowLocation() {
        return showLocation;
    }

    public void setShowLocation(int showLocation) {
        this.showLocation = showLocation;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
