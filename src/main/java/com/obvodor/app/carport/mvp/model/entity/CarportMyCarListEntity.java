/*
 * Holds the user's cars, each with an id, a carId, a plate number and two flags, nonInductivePay
 * and settingLock. The list may be null; strings come back as "" rather than null and flags
 * default to false.
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的车辆列表
 */
public class CarportMyCarListEntity implements Serializable {
    /**
     * Returned as stored, so callers check for null first.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * id and carId are two separate strings; both are kept and returned as "" when missing.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String carId;
        private String plateNumber;
        /**
         * Both flags are primitives, so an entry that omits them reads as false.
         */
        private boolean nonInductivePay;
        private boolean settingLock;

        /**
         * Null turns into "", so it can be compared or shown without a null check.
         */
        public String getId() {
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

        public boolean isNonInductivePay() {
            return nonInductivePay;
        }

        public void setNonInductivePay(boolean nonInductivePay) {
            this.nonInductivePay = nonInductivePay;
        }

        public boolean isSettingLock() {
            return settingLock;
        }

        public void setSettingLock(boolean settingLock) {
            this.settingLock = settingLock;
        }
    }
}
