/*
 * Serializable city record, so it can be put into a Bundle or an Intent extra. The code and the
 * name are both kept as strings.
 */
package com.obvodor.app.index.mvp.model.entity;

import java.io.Serializable;

/**
 * A city to choose: area code, name and the initial letter it is grouped under.
 */
public class CityEntity implements Serializable {
    private String areaId;
    private String areaName;
    /**
     * Stored as received. Nothing here checks its length, case or null, so code grouping cities by
     * it must handle such values.
     */
    private String letter;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
