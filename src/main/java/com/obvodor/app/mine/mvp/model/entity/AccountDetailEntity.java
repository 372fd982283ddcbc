/*
 * Plain holder of one wallet record's detail, with a getter and setter per field and no checks. It
 * carries the same fields as BalanceListEntity.RecordsBean plus orderNo and remark, so it can show
 * everything a list row shows and more. Amounts and times are kept as the text received. The int
 * fields read 0 when never set.
 */
package com.obvodor.app.mine.mvp.model.entity;

/**
 * One wallet record in detail.
 */
public class AccountDetailEntity {
    private String id;
    private int tradeType;
    private int type;
    private String nickname;
    private String createTime;
    /**
     * Money is text, so no rounding or arithmetic happens here; parse or format it where it is
     * shown.
     */
    private String tradeMoney;
    private String balance;
    private String orderNo;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTradeMoney() {
        return tradeMoney;
    }

    public void setTradeMoney(String tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
