/*
 * One int holder; when the count is absent it stays 0, which reads as no unread messages.
 */
package com.obvodor.app.index.mvp.model.entity;

/**
 * Number of unread messages of the user.
 */
public class UnReadEntity {
    private int unReadNum;

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }
}
