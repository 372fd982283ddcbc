/*
 * Holds the house-binding list returned by getEstateList: result is a list of ResultBean entries,
 * each with house and owner data, community details, an authentication flag, optional config and
 * carport objects, and an estateList of EstateListBean rows carrying estate location, audit,
 * tenancy and release status. A ResultBean's type is not taken from the data but recomputed in
 * getType from isAuthenticate and whether estateList is empty, giving one of the HouseTypeTags
 * list states. EstateListBean is also the single-row payload of infoAudit and commitHouse. Some
 * getters turn null into an empty string, while others, getResult and getEstateList included, pass
 * null through.
 */
package com.obvodor.app.house.mvp.model.entity;

import com.obvodor.app.carport.mvp.model.entity.RelationCarportEntity;
import com.obvodor.app.house.mvp.model.api.HouseTypeTags;

import java.io.Serializable;
import java.util.List;

public class EstateListEntity implements Serializable {


    /**
     * Unlike EstateBuildTreeEntity, getResult returns null as is, so callers check it before
     * iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable{
        private String houseNum;
        private String houseId;
        private List<EstateListBean> estateList;
        /**
         * Only getType reads this as a list-state input: with an empty estateList, 0 and 1 select
         * different states, and other values select none.
         */
        private int isAuthenticate;
        private String communityId;
        private String communityName;
        private String phone;
        private String ownerName;
        private String ownerIdNo;
        private String ownerAddress;
        /**
         * Has no setter; getType assigns it each time it runs, so the stored value only matters
         * when getType finds no matching case.
         */
        private int type;
        private boolean status;//0并排   1上下
        private RelationCarportEntity relationCarportEntity;
        private String imgUrl;
        private AuthenticateConfigEntity configEntity;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getIsAuthenticate() {
            return isAuthenticate;
        }

        public void setIsAuthenticate(int isAuthenticate) {
            this.isAuthenticate = isAuthenticate;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        /**
         * These owner and house getters give an empty string for null so they can be joined into
         * display text without checks; getPhone, getCommunityName and getCommunityId above return
         * null as is.
         */
        public String getHouseNum() {
            return houseNum == null ? "" : houseNum;
        }

        public void setHouseNum(String houseNum) {
            this.houseNum = houseNum;
        }

        public String getHouseId() {
            return houseId == null ? "" : houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        /**
         * Can return null; getType treats null and an empty list the same way.
         */
        public List<EstateListBean> getEstateList() {
            return estateList;
        }

        public void setEstateList(List<EstateListBean> estateList) {
            this.estateList = estateList;
        }

        public String getOwnerName() {
            return ownerName == null ? "" : ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getOwnerIdNo() {
            return ownerIdNo == null ? "" : ownerIdNo;
        }

        public void setOwnerIdNo(String ownerIdNo) {
            this.ownerIdNo = ownerIdNo;
        }

        public String getOwnerAddress() {
            return ownerAddress == null ? "" : ownerAddress;
        }

        public void setOwnerAddress(String ownerAddress) {
            this.ownerAddress = ownerAddress;
        }

        /**
         * Computes the state on every call and writes it into type as a side effect. With a null
         * or empty estateList, isAuthenticate 0 gives NO_HOUSE_CAN_NOT_RELATION (1) and 1 gives
         * NO_HOUSE_CAN_RELATION (2); any non-empty list gives HAVE_HOUSE_CAN_RELATION (3) whatever
         * isAuthenticate is. Example: isAuthenticate 1 with estateList [] yields 2, while
         * isAuthenticate 0 with one row yields 3. If isAuthenticate is any other value and the
         * list is empty, no branch matches and the previous type, 0 by default, is returned.
         */
        public int getType() {
            // The null test comes first so the or short-circuits before size() is called on a null
            // list.
            if (getIsAuthenticate() == 0 && (getEstateList() == null || getEstateList().size() <= 0)) {
                type = HouseTypeTags.NO_HOUSE_CAN_NOT_RELATION;
            } else if (getIsAuthenticate() == 1 && (getEstateList() == null || getEstateList().size() <= 0)) {
                type = HouseTypeTags.NO_HOUSE_CAN_RELATION;
            } else if (getEstateList() != null && getEstateList().size() > 0) {
                type = HouseTypeTags.HAVE_HOUSE_CAN_RELATION;
            }
            return type;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public RelationCarportEntity getRelationCarportEntity() {
            return relationCarportEntity;
        }

        public void setRelationCarportEntity(RelationCarportEntity relationCarportEntity) {
            this.relationCarportEntity = relationCarportEntity;
        }

        public AuthenticateConfigEntity getConfigEntity() {
            return configEntity;
        }

        public void setConfigEntity(AuthenticateConfigEntity configEntity) {
            this.configEntity = configEntity;
        }

        /**
         * One estate row; getAuditId and getCommunityName give an empty string for null, and every
         * other String getter can return null.
         */
        public static class EstateListBean  implements Serializable{

            private String estateId;//房户id
                /**
                 * auditStatus, tenantStatus and releaseTenancyStatus are int codes that default to
                 * 0 when unset; no constant in this file names their values.
                 */
                private int auditStatus;
            private int type;
            private String floor;
            private String building;
            private String room;
            private String relatedId;
            private String communityName;
            /**
             * For the is-prefixed booleans the accessors are isRead/setRead,
             * isVerified/setVerified and isGuardComm/setGuardComm, so bean-style tools see
             * properties named read, verified and guardComm rather than the field names.
             */
            private boolean isRead;

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            private String communityId;
            private String ownerPhone;
            private String faceUrl;
            private boolean isVerified;
            private boolean isGuardComm;
            private int tenantStatus;
            private String unit;
            private String rejectReason;
            private int releaseTenancyStatus;
            private String auditId;

            private boolean status;


            public String getCommunityId() {
                return communityId;
            }

            public void setCommunityId(String communityId) {
                this.communityId = communityId;
            }

            public String getOwnerPhone() {
                return ownerPhone;
            }

            public void setOwnerPhone(String ownerPhone) {
                this.ownerPhone = ownerPhone;
            }

            public String getFaceUrl() {
                return faceUrl;
            }

            public void setFaceUrl(String faceUrl) {
                this.faceUrl = faceUrl;
            }

            public boolean isVerified() {
                return isVerified;
            }

            public void setVerified(boolean verified) {
                isVerified = verified;
            }

            public boolean isGuardComm() {
                return isGuardComm;
            }

            public void setGuardComm(boolean guardComm) {
                isGuardComm = guardComm;
            }

            public int getTenantStatus() {
                return tenantStatus;
            }

            public void setTenantStatus(int tenantStatus) {
                this.tenantStatus = tenantStatus;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getRejectReason() {
                return rejectReason;
            }

            public void setRejectReason(String rejectReason) {
                this.rejectReason = rejectReason;
            }

            public String getEstateId() {
                return estateId;
            }

            public void setEstateId(String estateId) {
                this.estateId = estateId;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getFloor() {
                return floor;
            }

            /**
             * Returning an empty string means that passing this to getEstateAudit sends auditId as
             * an empty query value; a null would make Retrofit leave the parameter out.
             */
            public String getAuditId() {
                return auditId == null ? "" : auditId;
            }

            public void setAuditId(String auditId) {
                this.auditId = auditId;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            public String getBuilding() {
                return building;
            }

            public void setBuilding(String building) {
                this.building = building;
            }

            public String getRoom() {
                return room;
            }

            public void setRoom(String room) {
                this.room = room;
            }

            public String getRelatedId() {
                return relatedId;
            }

            public void setRelatedId(String relatedId) {
                this.relatedId = relatedId;
            }

            public String getCommunityName() {
                return communityName == null ? "" : communityName;
            }

            public void setCommunityName(String communityName) {
                this.communityName = communityName;
            }

            public int getReleaseTenancyStatus() {
                return releaseTenancyStatus;
            }

            public void setReleaseTenancyStatus(int releaseTenancyStatus) {
                this.releaseTenancyStatus = releaseTenancyStatus;
            }

            public boolean isRead() {
                return isRead;
            }

            public void setRead(boolean read) {
                isRead = read;
            }
        }
    }
}
