package com.obvodor.app.neighbor.mvp.model.entity;

/**
 * Event that pairs a list position with a relation type code for one user; listeners update the
 * rows of that user's posts.
 */
public class RelateEvent {
    int position;
    int relatType;
    String userId;

    public RelateEvent(int position, int relatType, String userId) {
        this.position = position;
        this.relatType = relatType;
        this.userId = userId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getRelatType() {
        return relatType;
    }

    public void setRelatType(int relatType) {
        this.relatType = relatType;
    }

    public String getUserId() {
        // Never returns null, so callers can compare the id without a null check.
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
