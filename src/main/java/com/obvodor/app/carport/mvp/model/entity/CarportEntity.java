/*
 * Flattens the two kinds of parking space rows from CarportManagerListEntity into one serializable
 * model, so held spaces and spaces under application can be shown through a single type. Each
 * conversion constructor copies the fields its source bean has and stamps type: 1 for a
 * parkingSpaceList row, 2 for an application row. The no-argument constructor leaves type at 0 and
 * every field at its default. Community id, community name and the nearby-rental flag are never
 * set by the constructors and must be filled in through setters afterwards. String getters return
 * "" for null.
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.io.Serializable;

public class CarportEntity implements Serializable {
    public CarportEntity() {
    }

    /**
     * Copies values as read from the bean. References such as parkingSpaceLesseeVo are shared with
     * the bean, not duplicated, so later changes to that object show through both.
     */
    public CarportEntity(CarportManagerListEntity.ListBean.ParkingSpaceListBean spaceListBean) {
        this.parkingSpaceId = spaceListBean.getParkingSpaceId();
        this.parkingSpaceName = spaceListBean.getParkingSpaceName();
        this.managerType = spaceListBean.getManagerType();
        this.parkingSpaceType = spaceListBean.getParkingSpaceType();
        this.remainderSpaceNum = spaceListBean.getRemainderSpaceNum();
        this.lockStatus = spaceListBean.getLockStatus();
        this.spaceStatus = spaceListBean.getSpaceStatus();
        this.storageCar = spaceListBean.getStorageCar();
        this.serviceStatus = spaceListBean.getServiceStatus();
        this.parkingSpaceLesseeVo = spaceListBean.getParkingSpaceLesseeVo();
        this.storageStatus = spaceListBean.isStorageStatus();
        // Set last and always 1 for this source, whatever managerType the bean reports.
        this.type = 1;
    }

    /**
     * Application rows carry no space id, lock, storage or service data, so those fields stay at
     * their defaults. For example, a bean with auditStatus "3" yields type 2, managerType -1,
     * getParkingSpaceId() returning "" and getRemainderSpaceNum() returning 0.
     */
    public CarportEntity(CarportManagerListEntity.ListBean.ApplyParkingSpaceListBean spaceListBean) {
        this.parkingSpaceName = spaceListBean.getParkingSpaceName();
        this.parkingSpaceType = spaceListBean.getParkingSpaceType();
        this.auditStatus = spaceListBean.getAuditStatus();
        this.rejectReason = spaceListBean.getRejectReason();
        this.spaceApplyId = spaceListBean.getSpaceApplyId();
        this.managerType = -1;//-1没有管理权限
        this.type = 2;
    }

    private String parkingSpaceId;//车位id
    private String parkingSpaceName;//车位名称
    private int managerType;//类型 0-物业 1-共有人
    private int parkingSpaceType;//车位类型-0普通车位1-充电车位2-专属车位
    private ParkingSpaceLesseeVoEntity parkingSpaceLesseeVo;//含有租赁车位

    private int remainderSpaceNum;//剩余空间
    /**
     * Boxed, so null stays distinct from false, and getLockStatus returns it as is.
     */
    private Boolean lockStatus;//地锁状态
    private int spaceStatus;
    private String storageCar;//停车车辆
    private int serviceStatus;//服务状态

    /**
     * Kept as a String, matching the source bean; the status codes are listed on
     * ApplyParkingSpaceListBean.
     */
    private String auditStatus;//审核状态
    private String rejectReason;//审核拒绝原因
    private String spaceApplyId;//审核id

    private String communityId;
    private String communityName;
    private boolean nearRentSpace;//附近租车位

    /**
     * Readers can branch on type to know which fields are populated: 1 fills the held-space fields
     * and 2 fills the audit fields.
     */
    private int type;//0默认 物业管理的车位 ，1 共有的车位 ,2 申请中的车位

    /**
     * Copied from the bean's isStorageStatus for type 1 rows; false for all other rows.
     */
    private boolean storageStatus;//寄存状态


    public String getParkingSpaceId() {
        return parkingSpaceId == null ? "" : parkingSpaceId;
    }

    public void setParkingSpaceId(String parkingSpaceId) {
        this.parkingSpaceId = parkingSpaceId;
    }

    public String getParkingSpaceName() {
        return parkingSpaceName == null ? "" : parkingSpaceName;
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

    /**
     * Returns "" when no car is recorded, since the bean's raw value may be null.
     */
    public String getStorageCar() {
        return storageCar == null ? "" : storageCar;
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

    public String getSpaceApplyId() {
        return spaceApplyId == null ? "" : spaceApplyId;
    }

    public void setSpaceApplyId(String spaceApplyId) {
        this.spaceApplyId = spaceApplyId;
    }

    public ParkingSpaceLesseeVoEntity getParkingSpaceLesseeVo() {
        return parkingSpaceLesseeVo;
    }

    public void setParkingSpaceLesseeVo(ParkingSpaceLesseeVoEntity parkingSpaceLesseeVo) {
        this.parkingSpaceLesseeVo = parkingSpaceLesseeVo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public boolean isNearRentSpace() {
        return nearRentSpace;
    }

    public void setNearRentSpace(boolean nearRentSpace) {
        this.nearRentSpace = nearRentSpace;
    }


    public boolean isStorageStatus() {
        return storageStatus;
    }

    public void setStorageStatus(boolean storageStatus) {
        this.storageStatus = storageStatus;
    }
}
