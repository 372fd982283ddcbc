/*
 * Holds a community's garages, each a garageId and garageName. The list may be null; both strings
 * come back as "" for null.
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 小区车库列表
 */
public class GarageListEntity implements Serializable {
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
     * A plain id and name pair, read through getters that turn null into "".
     */
    public static class ListBean implements Serializable {
        private String garageId;
        private String garageName;

        public String getGarageId() {
            return garageId == null ? "" : garageId;
        }

        public void setGarageId(String garageId) {
            this.garageId = garageId;
        }

        public String getGarageName() {
            return garageName == null ? "" : garageName;
        }

        public void setGarageName(String garageName) {
            this.garageName = garageName;
        }
    }
}
