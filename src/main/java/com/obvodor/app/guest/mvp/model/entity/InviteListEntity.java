/*
 * Wraps the invitation list response; its result holds InviteDetailEntity items, the same type the
 * detail call returns.
 */
package com.obvodor.app.guest.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class InviteListEntity implements Serializable {
    private List<InviteDetailEntity> result;

    public List<InviteDetailEntity> getResult() {
        return result;
    }

    public void setResult(List<InviteDetailEntity> result) {
        this.result = result;
    }
}
