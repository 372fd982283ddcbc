/*
 * Generic holder for one page of a paged answer. Only the records are kept, with no page number or
 * total.
 */
package com.obvodor.app.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list: the page's records.
 */
public class RecordsWrap<T> implements Serializable {
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
