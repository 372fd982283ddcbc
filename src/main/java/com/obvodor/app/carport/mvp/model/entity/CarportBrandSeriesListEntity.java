/*
 * Holds the series of one car brand, each with its own id, a carBrandId and a name. The list may
 * be null; every string getter returns "" in place of null.
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆品牌下的车系列表
 */
public class CarportBrandSeriesListEntity implements Serializable {
    /**
     * Returned as stored, so it may be null when nothing was set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * All three fields are strings, read through getters that turn null into "".
     */
    public static class ListBean implements Serializable {
        private String id;
        private String carBrandId;
        private String name;

        public String getId() {
            // An empty result cannot be told apart from an unset id.
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCarBrandId() {
            return carBrandId == null ? "" : carBrandId;
        }

        public void setCarBrandId(String carBrandId) {
            this.carBrandId = carBrandId;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
