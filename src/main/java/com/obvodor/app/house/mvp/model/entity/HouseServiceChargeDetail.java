/*
 * Carries one service-charge record: an id, two order numbers, a company name, a house label, a
 * payment time and rent as text, three int codes and a double amount. Text getters return an empty
 * string for null, and the ints and amount read 0 and 0.0 when unset.
 */
package com.obvodor.app.house.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 房屋服务费详情
 */
public class HouseServiceChargeDetail implements Serializable {
    private String id;
    /**
     * orderNo and payOrderNo are kept as two independent strings; neither is derived from the
     * other here.
     */
    private String orderNo;
    private String payOrderNo;
    private String companyName;
    private String house;
    private String payTime;
    /**
     * rent is text while amount is a double, and the two are never compared or combined in this
     * class.
     */
    private String rent;
    private int payType;
    private int orderState;
    /**
     * rate is stored as a whole int, with no scaling applied here.
     */
    private int rate;
    private double amount;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayOrderNo() {
        return payOrderNo == null ? "" : payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getHouse() {
        return house == null ? "" : house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getPayTime() {
        return payTime == null ? "" : payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getRent() {
        return rent == null ? "" : rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
