/*
 * Generic holder for answers whose items sit in one field named list. getList returns that field
 * as it was set, possibly null.
 */
package com.obvodor.app.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A list answered under the key "list".
 */
public class ListWrap<T> implements Serializable {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
