/*
 * Holds the details of one parking space: its ids and names, contact, rental and storage data,
 * numeric codes and flags, the lessee record, and three nested lists. Every String getter returns
 * "" for null, but ints default to 0, booleans to false, and the lessee object and lists are
 * returned as stored, so they may be null. CarList and ManagerList nested here are reused by the
 * separate car-list and manager-list wrappers.
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 车位详情
 */
public class CarportDetailEntity implements Serializable {
    /**
     * Space and community ids and names; their getters turn null into "".
     */
    private String parkingSpaceId;
    private String parkingSpaceName;
    private String communityId;
    private String communityName;
    /**
     * Contact name and phone for the space, returned as "" when missing.
     */
    private String contacts;
    private String contactsPhone;
    /**
     * End date kept as a string, not parsed here.
     */
    private String endDate;
    /**
     * Id of the rental record, "" when there is none.
     */
    private String rentRecordId;
    /**
     * Stored car and stored time as single strings, held apart from storageCarList.
     */
    private String storageCar;
    private String storageTime;
    /**
     * Numeric codes whose meanings are not fixed here; as primitives they read 0 when absent, so a
     * real 0 and a missing value look alike.
     */
    private int managerType;
    private int parkingSpaceType;
    /**
     * Counts of remaining spaces and total spaces, also 0 when not set.
     */
    private int remainderSpaceNum;
    private int serviceStatus;
    private int spaceNum;
    private int useStatus;
    /**
     * Flags default to false when not set; lockStatus is read through getLockStatus rather than an
     * is-prefixed getter.
     */
    private boolean lockStatus;
    private boolean needPay;
    private boolean status;
    private boolean updateAppElastic;
    /**
     * Not defaulted; may be null when the space has no lessee data.
     */
    private ParkingSpaceLesseeVoEntity parkingSpaceLesseeVo;
    /**
     * Cars bound to the space; carList and storageCarList share the CarList type, and both may be
     * null.
     */
    private List<CarList> carList;
    /**
     * May be null; its rows are ManagerList entries.
     */
    private List<ManagerList> managerList;
    private List<CarList> storageCarList;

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

    public String getContacts() {
        return contacts == null ? "" : contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsPhone() {
        return contactsPhone == null ? "" : contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRentRecordId() {
        return rentRecordId == null ? "" : rentRecordId;
    }

    public void setRentRecordId(String rentRecordId) {
        this.rentRecordId = rentRecordId;
    }

    public String getStorageCar() {
        return storageCar == null ? "" : storageCar;
    }

    public void setStorageCar(String storageCar) {
        this.storageCar = storageCar;
    }

    public String getStorageTime() {
        return storageTime == null ? "" : storageTime;
    }

    public void setStorageTime(String storageTime) {
        this.storageTime = storageTime;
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

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public int getSpaceNum() {
        return spaceNum;
    }

    public void setSpaceNum(int spaceNum) {
        this.spaceNum = spaceNum;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public boolean getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(boolean lockStatus) {
        this.lockStatus = lockStatus;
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

    public boolean isUpdateAppElastic() {
        return updateAppElastic;
    }

    public void setUpdateAppElastic(boolean updateAppElastic) {
        this.updateAppElastic = updateAppElastic;
    }

    /**
     * Returns the field unchanged, so callers must check for null before reading lessee fields.
     */
    public ParkingSpaceLesseeVoEntity getParkingSpaceLesseeVo() {
        return parkingSpaceLesseeVo;
    }

    public void setParkingSpaceLesseeVo(ParkingSpaceLesseeVoEntity parkingSpaceLesseeVo) {
        this.parkingSpaceLesseeVo = parkingSpaceLesseeVo;
    }

    /**
     * Returned as stored; a caller must handle null as well as an empty list.
     */
    public List<CarList> getCarList() {
        return carList;
    }

    public void setCarList(List<CarList> carList) {
        this.carList = carList;
    }

    public List<ManagerList> getManagerList() {
        return managerList;
    }

    public void setManagerList(List<ManagerList> managerList) {
        this.managerList = managerList;
    }

    public List<CarList> getStorageCarList() {
        return storageCarList;
    }

    public void setStorageCarList(List<CarList> storageCarList) {
        this.storageCarList = storageCarList;
    }

    /**
     * One car: a carId and a plateNumber, each "" when absent. Also the element type of
     * CarportDetailCarListEntity.
     */
    public static class CarList implements Serializable {
        private String carId;
        private String plateNumber;

        public String getCarId() {
            return carId == null ? "" : carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getPlateNumber() {
            return plateNumber == null ? "" : plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }
    }

    /**
     * One manager: an id and a username, each "" when absent. Also the element type of
     * CarportDetailManagerListEntity.
     */
    public static class ManagerList implements Serializable {
        private String id;
        private String username;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username == null ? "" : username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
