/*
 * Payload of getGoodsCoupon: popup text plus a status code. getShowInfo returns null as stored,
 * unlike the getters elsewhere that map null to "".
 */
package com.obvodor.app.mine.mvp.model.entity;

import java.io.Serializable;

public class GoodsCoupon implements Serializable {
    private String showInfo; //弹窗文字
    private int status; //当前年月用户是否领过礼券，0有券，1没券

    public String getShowInfo() {
        return showInfo;
    }

    public void setShowInfo(String showInfo) {
        this.showInfo = showInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
