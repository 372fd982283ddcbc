/*
 * Row model for a sectioned city list, where each instance is either a header row with a title or
 * an item row holding a CityEntity. isHeader tells the adapter which kind of row it is.
 */
package com.obvodor.app.index.mvp.model.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class CitySectionEntity extends JSectionEntity {

    private boolean isHeader;
    private String header;
    private CityEntity cityEntity;

    /**
     * Builds a header row with the given title; no CityEntity is set.
     */
    public CitySectionEntity(boolean isHeader, String header) {
        this.isHeader = true;
        this.header = header;
    }

    public CitySectionEntity(CityEntity communityEntity) {
        this.isHeader = false;
        this.cityEntity = communityEntity;
    }

    public CityEntity getEntity() {
        return cityEntity;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    /**
     * A missing title is returned as an empty string.
     */
    public String getHeader() {
        return header == null ? "" : header;
    }

    /**
     * Two header rows match when their titles are equal. Two item rows match when their CityEntity
     * objects are equal, and a header never equals an item.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CitySectionEntity)) return false;
        CitySectionEntity that = (CitySectionEntity) obj;
        if (that.isHeader) {
            return isHeader && header.equals(that.header);
        } else {
            return !isHeader && getEntity().equals(that.getEntity());
        }
    }
}
