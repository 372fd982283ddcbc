/*
 * Serializable community record with ids and names kept as strings, so it can be put into a Bundle
 * or Intent extra. It carries the community's city, so a community can be shown or filtered
 * together with its city.
 */
package com.obvodor.app.index.mvp.model.entity;

import java.io.Serializable;

/**
 * A community in the community picker; status false means it cannot be chosen, letter is its
 * index initial.
 */
public class Community implements Serializable {
    /**
     * Ids are strings and stay text; no number parsing happens here.
     */
    private String communityId;
    private String communityName;
    private String cityId;
    private String cityName;
    private String letter;
    /**
     * A primitive that is false until set, so a record whose status never arrived counts as not
     * choosable.
     */
    private boolean status;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
