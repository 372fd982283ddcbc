/*
 * Payload of checkTalentInfo: the audit status code together with a custom code, an image URL, a
 * reject reason and a tag code. Every string getter returns the stored value, null included.
 */
package com.obvodor.app.mine.mvp.model.entity;

import java.io.Serializable;

public class TalentUserInfoEntity implements Serializable {

    // 认证状态。1确认状态，2待审核，3.审核通过，4审核不通过
    private int auditStatus;
    private String customCode;
    private String imgUrl;
    private String rejectReason;
    private String tagCode;

    /**
     * Returns the raw code. The value 0 is the int default before anything is set, and it lies
     * outside the 1 to 4 range listed on the field.
     */
    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCustomCode() {
        return customCode;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }
}
