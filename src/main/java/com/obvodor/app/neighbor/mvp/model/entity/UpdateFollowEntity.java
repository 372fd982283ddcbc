/*
 * Holds the int relation type that FansListPresenter.updateFollow hands to the view along with the
 * row position and user id.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

/**
 * Follow relation with a user after following or unfollowing them.
 */
public class UpdateFollowEntity {
    private int relatType;

    public int getRelatType() {
        return relatType;
    }

    public void setRelatType(int relatType) {
        this.relatType = relatType;
    }
}
