/*
 * Wrapper whose list stays null when the answer has no list, since nothing here creates an empty
 * one.
 */
package com.obvodor.app.index.mvp.model.entity;

import java.util.List;

/**
 * City list answer of the area service.
 */
public class CityWrap {
    private List<CityEntity> list;

    public List<CityEntity> getList() {
        return list;
    }

    public void setList(List<CityEntity> list) {
        this.list = list;
    }
}
