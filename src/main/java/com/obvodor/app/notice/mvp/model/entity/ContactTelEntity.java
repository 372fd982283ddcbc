/*
 * Holds one phone number string through a plain getter and setter, with no checks.
 */
package com.obvodor.app.notice.mvp.model.entity;

/**
 * Contact phone of a community's property office.
 */
public class ContactTelEntity {
    private String contactTel;

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }
}
