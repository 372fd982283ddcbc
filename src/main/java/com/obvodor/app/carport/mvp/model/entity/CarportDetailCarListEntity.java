/*
 * Wraps a list of the same CarList rows that CarportDetailEntity uses, so both are read the same
 * way.
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 车位绑定的车辆列表
 */
public class CarportDetailCarListEntity implements Serializable {
    /**
     * Returned as stored; may be null.
     */
    private List<CarportDetailEntity.CarList> list;

    public List<CarportDetailEntity.CarList> getList() {
        return list;
    }

    public void setList(List<CarportDetailEntity.CarList> list) {
        this.list = list;
    }
}
