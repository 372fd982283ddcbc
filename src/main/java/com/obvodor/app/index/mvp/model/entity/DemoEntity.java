/*
 * Holds a community id and name that start with fixed default values and can be overwritten.
 */
package com.obvodor.app.index.mvp.model.entity;

public class DemoEntity {
    private String communityId = "999999999";
    private String communityName = "云社区";

    public String getCommunityId() {
        // A null stored through the setter comes back as an empty string, so callers never receive
        // null from either getter.
        return communityId == null ? "" : communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName == null ? "" : communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }
}
