/*
 * Models the parking-space management list: one ListBean per community, each with its own flags,
 * contact data and two nested lists. One nested list holds spaces the user holds and the other
 * holds spaces still under application. The nested beans are raw holders whose values
 * CarportEntity's constructors copy into a single display model. Unlike the other entity classes,
 * most getters here return fields as stored, so null strings, Booleans and lists can reach
 * callers. Only image and phone fall back to "".
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.util.List;

public class CarportManagerListEntity {
    private List<ListBean> list;

    /**
     * Returns the stored list or null; callers must check before iterating.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The field is named id, but its accessors are getCommunityId and setCommunityId. Code
         * that maps by field name sees id, while code that uses the accessors sees communityId.
         */
        private String id;//小区id
        private String communityName;//小区名称
        private boolean permitRelate;//是否有通行权
        private String image;//小区图像路径
        private String phone;//小区电话
        private boolean nearRentSpace;//附近租赁车位
        /**
         * True means the user acts as property manager or co-owner in this community; false means
         * an ordinary user.
         */
        private boolean status;//社区当前身份 true物业/共有人 false用户
        private List<ParkingSpaceListBean> parkingSpaceList;//车位
        private List<ApplyParkingSpaceListBean> applyParkingSpaceList;//申请中车位

        /**
         * Returns null if no id was set.
         */
        public String getCommunityId() {
            return id;
        }

        public void setCommunityId(String id) {
            this.id = id;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public boolean isPermitRelate() {
            return permitRelate;
        }

        public void setPermitRelate(boolean permitRelate) {
            this.permitRelate = permitRelate;
        }

        /**
         * Image and phone are the only ListBean strings that map null to "".
         */
        public String getImage() {
            return image == null ? "" : image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isNearRentSpace() {
            return nearRentSpace;
        }

        public void setNearRentSpace(boolean nearRentSpace) {
            this.nearRentSpace = nearRentSpace;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        /**
         * Both nested list getters can return null when there is no such list; no empty list is
         * substituted.
         */
        public List<ParkingSpaceListBean> getParkingSpaceList() {
            return parkingSpaceList;
        }

        public void setParkingSpaceList(List<ParkingSpaceListBean> parkingSpaceList) {
            this.parkingSpaceList = parkingSpaceList;
        }

        public List<ApplyParkingSpaceListBean> getApplyParkingSpaceList() {
            return applyParkingSpaceList;
        }

        public void setApplyParkingSpaceList(List<ApplyParkingSpaceListBean> applyParkingSpaceList) {
            this.applyParkingSpaceList = applyParkingSpaceList;
        }

        /**
         * One space still under application; CarportEntity turns it into a type 2 row with
         * managerType -1.
         */
        public static class ApplyParkingSpaceListBean {

            private String parkingSpaceName;
            private int parkingSpaceType;
            /**
             * Held as a String, so compare with string values such as "2", not ints.
             */
            private String auditStatus;//状态 1不通过,2已通过,3待审核4已注销
            private String rejectReason;
            /**
             * The application id is the only identifier an application row has, since it carries
             * no parkingSpaceId.
             */
            private String spaceApplyId;

            public String getParkingSpaceName() {
                return parkingSpaceName;
            }

            public void setParkingSpaceName(String parkingSpaceName) {
                this.parkingSpaceName = parkingSpaceName;
            }

            public int getParkingSpaceType() {
                return parkingSpaceType;
            }

            public void setParkingSpaceType(int parkingSpaceType) {
                this.parkingSpaceType = parkingSpaceType;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public String getRejectReason() {
                return rejectReason;
            }

            public void setRejectReason(String rejectReason) {
                this.rejectReason = rejectReason;
            }

            public String getSpaceApplyId() {
                return spaceApplyId;
            }

            public void setSpaceApplyId(String spaceApplyId) {
                this.spaceApplyId = spaceApplyId;
            }
        }

        /**
         * One space from parkingSpaceList; CarportEntity copies every field here into a type 1
         * row.
         */
        public static class ParkingSpaceListBean {

            private String parkingSpaceId;
            private String parkingSpaceName;
            /**
             * Copied unchanged into CarportEntity.managerType, whose comment reads 0 as property
             * and 1 as co-owner.
             */
            private int managerType;
            /**
             * Copied into CarportEntity.parkingSpaceType, which by that field's comment means 0
             * ordinary, 1 charging, 2 exclusive.
             */
            private int parkingSpaceType;
            /**
             * Copied as is; an absent value stays 0.
             */
            private int remainderSpaceNum;
            /**
             * Boxed Boolean; null passes through getLockStatus and into CarportEntity unchanged.
             */
            private Boolean lockStatus;
            private int spaceStatus;
            /**
             * Returned raw here; null only becomes "" in CarportEntity's getStorageCar.
             */
            private String storageCar;
            private int serviceStatus;
            /**
             * The same object reference is handed to CarportEntity, not a copy.
             */
            private ParkingSpaceLesseeVoEntity parkingSpaceLesseeVo;
            /**
             * Read through isStorageStatus, which CarportEntity's constructor calls.
             */
            private boolean storageStatus;//寄存状态

            public boolean isStorageStatus() {
                return storageStatus;
            }

            public void setStorageStatus(boolean storageStatus) {
                this.storageStatus = storageStatus;
            }

            public String getParkingSpaceId() {
                return parkingSpaceId;
            }

            public void setParkingSpaceId(String parkingSpaceId) {
                this.parkingSpaceId = parkingSpaceId;
            }

            public String getParkingSpaceName() {
                return parkingSpaceName;
            }

            public void setParkingSpaceName(String parkingSpaceName) {
                this.parkingSpaceName = parkingSpaceName;
            }

            public int getManagerType() {
                return managerType;
            }

            public void setManagerType(int managerType) {
                this.managerType = managerType;
            }

            public int getParkingSpaceType() {
                return parkingSpaceType;
            }

            public void setParkingSpaceType(int parkingSpaceType) {
                this.parkingSpaceType = parkingSpaceType;
            }

            public int getRemainderSpaceNum() {
                return remainderSpaceNum;
            }

            public void setRemainderSpaceNum(int remainderSpaceNum) {
                this.remainderSpaceNum = remainderSpaceNum;
            }

            public Boolean getLockStatus() {
                return lockStatus;
            }

            public void setLockStatus(Boolean lockStatus) {
                this.lockStatus = lockStatus;
            }

            public int getSpaceStatus() {
                return spaceStatus;
            }

            public void setSpaceStatus(int spaceStatus) {
                this.spaceStatus = spaceStatus;
            }

            public String getStorageCar() {
                return storageCar;
            }

            public void setStorageCar(String storageCar) {
                this.storageCar = storageCar;
            }

            public int getServiceStatus() {
                return serviceStatus;
            }

            public void setServiceStatus(int serviceStatus) {
                this.serviceStatus = serviceStatus;
            }

            public ParkingSpaceLesseeVoEntity getParkingSpaceLesseeVo() {
                return parkingSpaceLesseeVo;
            }

            public void setParkingSpaceLesseeVo(ParkingSpaceLesseeVoEntity parkingSpaceLesseeVo) {
                this.parkingSpaceLesseeVo = parkingSpaceLesseeVo;
            }
        }
    }
}
