/*
 * Payload of couponDetail: the coupon name and the use time, both plain strings whose getters
 * return "" for null. The time is not parsed here.
 */
package com.obvodor.app.mine.mvp.model.entity;

import java.io.Serializable;

public class CouponDetailEntity implements Serializable {
    private String gcName;//优惠券名称
    private String usedTime;//使用时间

    public String getGcName() {
        return gcName == null ? "" : gcName;
    }

    public void setGcName(String gcName) {
        this.gcName = gcName;
    }

    public String getUsedTime() {
        return usedTime == null ? "" : usedTime;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }
}
