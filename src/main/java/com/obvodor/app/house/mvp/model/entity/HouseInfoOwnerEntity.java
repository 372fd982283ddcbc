/*
 * Describes a house as seen by its owner: the estate and community ids, the split address, a
 * deadline, the owner's phone, four booleans, and two lists of people who share the house, family
 * members and tenants. Both lists use the same ShareBean type, so both kinds of entry expose the
 * same tenancy and release fields. Text getters turn null into an empty string, but the two list
 * getters return the stored list itself, which may be null, so callers must check it before
 * iterating. Each nested entry is serializable, so the whole object can be passed as one
 * Serializable extra.
 */
package com.obvodor.app.house.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 房屋详情(业主视角): the house plus its family members and tenants
 */
public class HouseInfoOwnerEntity implements Serializable {
    private String estateId;
    private String communityId;
    private String communityName;
    private String building;
    private String unit;
    private String floor;
    private String room;
    private String deadline;
    /**
     * This view holds the owner's phone at the top level, while each shared person's phone lives
     * on their ShareBean.
     */
    private String ownerPhone;
    private boolean guardComm;
    private boolean needPay;
    private boolean status;
    /**
     * verified exists only in this owner view; the family and tenant views carry a status flag but
     * no verified flag.
     */
    private boolean verified;
    private List<ShareBean> familyList;
    private List<ShareBean> tenantList;

    public String getEstateId() {
        return estateId == null ? "" : estateId;
    }

    public void setEstateId(String estateId) {
        this.estateId = estateId;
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

    public String getBuilding() {
        return building == null ? "" : building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getFloor() {
        return floor == null ? "" : floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getRoom() {
        return room == null ? "" : room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getDeadline() {
        return deadline == null ? "" : deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getOwnerPhone() {
        return ownerPhone == null ? "" : ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public boolean isGuardComm() {
        return guardComm;
    }

    public void setGuardComm(boolean guardComm) {
        this.guardComm = guardComm;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * Unlike the text getters, there is no empty-list substitute: a null list is returned as null.
     * The returned list is the stored one, so edits made through it change this object.
     */
    public List<ShareBean> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(List<ShareBean> familyList) {
        this.familyList = familyList;
    }

    public List<ShareBean> getTenantList() {
        return tenantList;
    }

    public void setTenantList(List<ShareBean> tenantList) {
        this.tenantList = tenantList;
    }

    /**
     * Declared static, so an entry holds no reference to an enclosing owner object and serializes
     * on its own. Implementing Serializable is required because the outer class serializes these
     * lists.
     */
    public static class ShareBean implements Serializable {
        private String shareId;
        private String sharedName;
        private String sharedPhone;
        private String faceUrl;
        private String userUrl;
        /**
         * Tenancy begin and end times are kept as plain strings with no parsing; an unset value
         * reads as an empty string.
         */
        private String tenancyBeginTime;
        private String tenancyEndTime;
        private String releaseRejectReason;
        /**
         * The three int fields of an entry default to 0 when unset and are returned without any
         * range check.
         */
        private int releaseTenancyStatus;
        private int tenantStatus;
        private int verifyType;

        public String getShareId() {
            return shareId == null ? "" : shareId;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }

        public String getSharedName() {
            return sharedName == null ? "" : sharedName;
        }

        public void setSharedName(String sharedName) {
            this.sharedName = sharedName;
        }

        public String getSharedPhone() {
            return sharedPhone == null ? "" : sharedPhone;
        }

        public void setSharedPhone(String sharedPhone) {
            this.sharedPhone = sharedPhone;
        }

        public String getFaceUrl() {
            return faceUrl == null ? "" : faceUrl;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public String getUserUrl() {
            return userUrl == null ? "" : userUrl;
        }

        public void setUserUrl(String userUrl) {
            this.userUrl = userUrl;
        }

        public String getTenancyBeginTime() {
            return tenancyBeginTime == null ? "" : tenancyBeginTime;
        }

        public void setTenancyBeginTime(String tenancyBeginTime) {
            this.tenancyBeginTime = tenancyBeginTime;
        }

        public String getTenancyEndTime() {
            return tenancyEndTime == null ? "" : tenancyEndTime;
        }

        public void setTenancyEndTime(String tenancyEndTime) {
            this.tenancyEndTime = tenancyEndTime;
        }

        /**
         * An unset reason returns an empty string, so it can be shown directly without a null
         * check.
         */
        public String getReleaseRejectReason() {
            return releaseRejectReason == null ? "" : releaseRejectReason;
        }

        public void setReleaseRejectReason(String releaseRejectReason) {
            this.releaseRejectReason = releaseRejectReason;
        }

        public int getReleaseTenancyStatus() {
            return releaseTenancyStatus;
        }

        public void setReleaseTenancyStatus(int releaseTenancyStatus) {
            this.releaseTenancyStatus = releaseTenancyStatus;
        }

        public int getTenantStatus() {
            return tenantStatus;
        }

        public void setTenantStatus(int tenantStatus) {
            this.tenantStatus = tenantStatus;
        }

        public int getVerifyType() {
            return verifyType;
        }

        public void setVerifyType(int verifyType) {
            this.verifyType = verifyType;
        }
    }
}
