/*
 * Carries one contract row as delivered: an id, a name, the two signer names, a creation time
 * string and three int states. Text getters substitute an empty string for null. The int fields
 * read 0 whenever they were never set, so a 0 cannot be told apart from an absent value.
 */
package com.obvodor.app.house.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 房屋电子合同列表项
 */
public class HouseContract implements Serializable {
    private String id;
    private String contractName;
    private String signerName;
    private String anotherSignerName;
    private String createTime;
    /**
     * contractStatus, isPay and orderState are stored as raw ints with no range check; their
     * meanings are set by whoever fills them.
     */
    private int contractStatus;
    private int isPay;
    private int orderState;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContractName() {
        return contractName == null ? "" : contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getSignerName() {
        return signerName == null ? "" : signerName;
    }

    public void setSignerName(String signerName) {
        this.signerName = signerName;
    }

    public String getAnotherSignerName() {
        return anotherSignerName == null ? "" : anotherSignerName;
    }

    public void setAnotherSignerName(String anotherSignerName) {
        this.anotherSignerName = anotherSignerName;
    }

    /**
     * createTime is kept as text, with no parsing or format check.
     */
    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(int contractStatus) {
        this.contractStatus = contractStatus;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }
}
