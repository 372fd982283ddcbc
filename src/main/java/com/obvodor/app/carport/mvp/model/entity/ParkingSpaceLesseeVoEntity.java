/*
 * Holds one lessee record for a parking space: id, start and end dates, recall and rent status
 * codes, a reject reason and the lessee's name and phone. All fields are strings, and every getter
 * returns "" when the value is null, so a caller can compare codes with equals on the getter
 * without a null check.
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 车位的租赁信息 (status codes are strings)
 */
public class ParkingSpaceLesseeVoEntity implements Serializable {
    private String id;
    /**
     * Dates are plain strings; nothing here parses or orders them.
     */
    private String startDate;
    private String endDate;
    /**
     * Status codes are compared as text; a missing code reads as "", which matches no non-empty
     * code.
     */
    private String recallStatus;
    private String rentStatus;
    /**
     * Returned as "" when absent, so an empty reason can be shown without a null check.
     */
    private String rejectReason;
    /**
     * Name and phone of the lessee, each "" when missing.
     */
    private String lesseeName;
    private String lesseePhone;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartDate() {
        return startDate == null ? "" : startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRecallStatus() {
        return recallStatus == null ? "" : recallStatus;
    }

    public void setRecallStatus(String recallStatus) {
        this.recallStatus = recallStatus;
    }

    public String getRentStatus() {
        return rentStatus == null ? "" : rentStatus;
    }

    public void setRentStatus(String rentStatus) {
        this.rentStatus = rentStatus;
    }

    public String getRejectReason() {
        return rejectReason == null ? "" : rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getLesseeName() {
        return lesseeName == null ? "" : lesseeName;
    }

    public void setLesseeName(String lesseeName) {
        this.lesseeName = lesseeName;
    }

    public String getLesseePhone() {
        return lesseePhone == null ? "" : lesseePhone;
    }

    public void setLesseePhone(String lesseePhone) {
        this.lesseePhone = lesseePhone;
    }
}
