/*
 * Holds one list of BillEntity through a getter and setter; the list is null until set and is
 * returned as is, not copied.
 */
package com.obvodor.app.pay.mvp.model.entity;

import java.util.List;

/**
 * One page of paid bills.
 */
public class BillListEntity {
    private List<BillEntity> list;

    public List<BillEntity> getList() {
        return list;
    }

    public void setList(List<BillEntity> list) {
        this.list = list;
    }
}
