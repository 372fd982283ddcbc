/*
 * Holds the result of creating a car: its new id and plate number, each returned as "" when
 * missing.
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 新建车辆结果
 */
public class CreateCarDataEntity implements Serializable {
    private String id;
    private String plateNumber;

    public String getId() {
        // Null becomes "", so an empty id may mean the field was not set.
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
