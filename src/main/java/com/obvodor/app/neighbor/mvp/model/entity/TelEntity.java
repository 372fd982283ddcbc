/*
 * Holds one phone number as text, read with getPhone and set with setPhone.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

/**
 * The contact phone of a poster.
 */
public class TelEntity {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
