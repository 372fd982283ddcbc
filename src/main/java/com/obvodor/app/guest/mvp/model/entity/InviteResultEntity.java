/*
 * Wraps a single string result; getResult gives an empty string rather than null when it is unset.
 */
package com.obvodor.app.guest.mvp.model.entity;

/**
 * description：访客邀请结果实体; result is the id of the new invitation.
 */
public class InviteResultEntity {

    private String result;

    public String getResult() {
        return result == null ? "" : result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
