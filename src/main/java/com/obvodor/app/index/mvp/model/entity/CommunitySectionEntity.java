/*
 * Row model for a sectioned community list, where each instance is either a header row with a
 * title or an item row wrapping a Community. It follows the same header/item split and equality
 * rules as the city rows.
 */
package com.obvodor.app.index.mvp.model.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class CommunitySectionEntity extends JSectionEntity {

    private boolean isHeader;
    private String header;
    private Community community;

    /**
     * Builds a header row with the given title; no Community is set.
     */
    public CommunitySectionEntity(boolean isHeader, String header) {
        this.isHeader = true;
        this.header = header;
    }

    public CommunitySectionEntity(Community communityEntity) {
        this.isHeader = false;
        this.community = communityEntity;
    }

    public Community getEntity() {
        return community;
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
     * Header rows compare by title and item rows compare through Community.equals. Mixed
     * header/item pairs are never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CommunitySectionEntity)) return false;
        CommunitySectionEntity that = (CommunitySectionEntity) obj;
        if (that.isHeader) {
            return isHeader && header.equals(that.header);
        } else {
            return !isHeader && getEntity().equals(that.getEntity());
        }
    }
}
