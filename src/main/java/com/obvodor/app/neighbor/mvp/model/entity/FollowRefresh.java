/*
 * Pairs a user id with a relatType value, and getUserId returns an empty string when no id was
 * set.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

public class FollowRefresh {
    private String userId;
    private int relatType;

    public String getUserId() {
        return userId==null?"":userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getRelatType() {
        return relatType;
    }

    public void setRelatType(int relatType) {
        this.relatType = relatType;
    }
}
