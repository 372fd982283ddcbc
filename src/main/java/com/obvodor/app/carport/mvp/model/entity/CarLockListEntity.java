/*
 * Holds a list of scheduled car-lock entries, each linking a car and its plate to a community,
 * with lock start and end times, a period and an on/off flag. Each string getter returns "" for a
 * missing value, but getList returns the list as stored, which may be null.
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 定时锁车列表
 */
public class CarLockListEntity implements Serializable {
    /**
     * Returned as is, so it is null when never set; callers must check before iterating.
     */
    private List<CarLockEntity> list;

    public List<CarLockEntity> getList() {
        return list;
    }

    public void setList(List<CarLockEntity> list) {
        this.list = list;
    }

    /**
     * One schedule; getId identifies it, and getCarId and getCommunityId point at the car and
     * community it applies to.
     */
    public static class CarLockEntity implements Serializable {
        private String id;
        private String carId;
        private String plateNumber;
        private String communityId;
        private String communityName;
        /**
         * Start and end times are kept as plain strings; nothing here parses or checks their
         * format.
         */
        private String lockStartTime;
        private String lockEndTime;
        /**
         * Period is a string too, handed on unchanged.
         */
        private String lockPeriod;
        /**
         * A primitive, so it reads false when never set.
         */
        private boolean lockEnable;

        public String getId() {
            // Null becomes "", so callers can test isEmpty() without a null check; an unset id and
            // an empty one look the same.
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getLockStartTime() {
            return lockStartTime == null ? "" : lockStartTime;
        }

        public void setLockStartTime(String lockStartTime) {
            this.lockStartTime = lockStartTime;
        }

        public String getLockEndTime() {
            return lockEndTime == null ? "" : lockEndTime;
        }

        public void setLockEndTime(String lockEndTime) {
            this.lockEndTime = lockEndTime;
        }

        public String getLockPeriod() {
            return lockPeriod == null ? "" : lockPeriod;
        }

        public void setLockPeriod(String lockPeriod) {
            this.lockPeriod = lockPeriod;
        }

        public boolean isLockEnable() {
            return lockEnable;
        }

        public void setLockEnable(boolean lockEnable) {
            this.lockEnable = lockEnable;
        }
    }
}
