/*
 * Wraps a list of the ManagerList rows defined in CarportDetailEntity, so managers are read the
 * same way in both places.
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 车位管理员列表
 */
public class CarportDetailManagerListEntity implements Serializable {
    /**
     * Returned as stored; may be null.
     */
    private List<CarportDetailEntity.ManagerList> list;

    public List<CarportDetailEntity.ManagerList> getList() {
        return list;
    }

    public void setList(List<CarportDetailEntity.ManagerList> list) {
        this.list = list;
    }
}
