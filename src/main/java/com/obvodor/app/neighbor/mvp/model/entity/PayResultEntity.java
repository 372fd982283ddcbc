/*
 * Pairs an order id with its int payment status, filled through setters and read through getters;
 * nothing here checks the status value.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

/**
 * Payment state of an order; status 1 is paid.
 */
public class PayResultEntity {
    private String id;
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
