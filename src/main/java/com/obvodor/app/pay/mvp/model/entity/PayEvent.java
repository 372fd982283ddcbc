/*
 * Groups a type, bill number, start date, position and period number into public fields, all set
 * by the single constructor with no checks.
 */
package com.obvodor.app.pay.mvp.model.entity;

public class PayEvent {
    public String type;
    public String billNo;
    public String startDate; //缴费开始时间
    public int position;
    public int periodNum; // 当前期数
    public PayEvent(String type, String billNo, String startDate, int position,int periodNum) {
        this.type = type;
        this.billNo = billNo;
        this.startDate = startDate;
        this.position = position;
        this.periodNum = periodNum;
    }
}
