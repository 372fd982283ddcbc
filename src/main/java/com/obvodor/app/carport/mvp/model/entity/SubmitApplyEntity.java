/*
 * Holds the result of submitting a parking-space application: its id, the community id and name,
 * the space name, an audit status and a reject reason. All are strings, and each getter returns ""
 * when the value is null.
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 车位认证提交结果
 */
public class SubmitApplyEntity implements Serializable {
    /**
     * Id of the submitted application, "" when it was not returned.
     */
    private String spaceApplyId;
    private String communityId;
    private String communityName;
    private String parkingSpaceName;
    /**
     * Audit status is text, not a number; a missing value reads as "", so equals checks on it
     * never hit null.
     */
    private String auditStatus;
    /**
     * Returned as "" when there is no reason, so it can be displayed directly.
     */
    private String rejectReason;

    public String getSpaceApplyId() {
        return spaceApplyId == null ? "" : spaceApplyId;
    }

    public void setSpaceApplyId(String spaceApplyId) {
        this.spaceApplyId = spaceApplyId;
    }

    public String getCommunityId() {
        return communityId == null ? "" : communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName == null ? "" : communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getParkingSpaceName() {
        return parkingSpaceName == null ? "" : parkingSpaceName;
    }

    public void setParkingSpaceName(String parkingSpaceName) {
        this.parkingSpaceName = parkingSpaceName;
    }

    public String getAuditStatus() {
        return auditStatus == null ? "" : auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getRejectReason() {
        return rejectReason == null ? "" : rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }
}
