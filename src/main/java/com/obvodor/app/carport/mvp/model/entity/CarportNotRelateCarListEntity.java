/*
 * Holds the cars not yet linked to a parking space, each an id and a plate number. The list may be
 * null; both strings come back as "" for null.
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 未关联车位的车辆列表
 */
public class CarportNotRelateCarListEntity implements Serializable {
    /**
     * Returned as stored; may be null.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Only two fields; both getters give "" instead of null.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String plateNumber;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlateNumber() {
            return plateNumber == null ? "" : plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }
    }
}
