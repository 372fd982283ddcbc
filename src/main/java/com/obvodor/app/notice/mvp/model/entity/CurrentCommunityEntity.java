/*
 * Plain holder of five strings: the community's id and name, the city's id and name, and the
 * county's name. Each field has a getter and setter with no validation or copying. A field that is
 * never set stays null, so callers must allow for that before showing or sending it.
 */
package com.obvodor.app.notice.mvp.model.entity;

/**
 * The community the user is in now, with its city and county.
 */
public class CurrentCommunityEntity {
    private String communityId;
    private String communityName;
    private String cityId;
    private String cityName;
    private String countyName;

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

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }
}
