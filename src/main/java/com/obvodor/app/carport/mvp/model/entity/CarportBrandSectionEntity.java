/*
 * Wraps either a group title or one brand list item, so both can sit in one sectioned list. Header
 * rows keep only the title, and item rows keep only the wrapped ListBean.
 */
package com.obvodor.app.carport.mvp.model.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class CarportBrandSectionEntity extends JSectionEntity {
    private boolean isHeader;//是否是头实体
    private CarportBrandListEntity.ListBean communityEntity;//小区实体
    private String header;


    public CarportBrandSectionEntity(boolean isHeader, String header) {
        this.isHeader = true;
        this.header = header;
    }

    public CarportBrandSectionEntity(CarportBrandListEntity.ListBean communityEntity) {
        this.isHeader = false;
        this.communityEntity = communityEntity;
    }

    public CarportBrandListEntity.ListBean getEntity() {
        return communityEntity;
    }

    public String getHeader() {
        return header == null ? "" : header;
    }

    /**
     * Two headers are equal when their titles match, and two items when the wrapped entities are
     * equal by their own equals. A header and an item never match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CarportBrandSectionEntity)) {
            return false;
        }
        CarportBrandSectionEntity entity = (CarportBrandSectionEntity) o;
        if (entity.isHeader) {
            return isHeader && header.equals(entity.header);
        } else {
            return !isHeader && getEntity().equals(entity.getEntity());
        }
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
