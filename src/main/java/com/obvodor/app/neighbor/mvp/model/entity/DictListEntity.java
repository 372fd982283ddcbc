/*
 * Holds a dictionary sent by the server as a list of DictEntity items, each pairing an int code
 * with a text value and an int type.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

import java.util.List;

/**
 * A server dictionary (post kinds, house options …).
 */
public class DictListEntity {
    /**
     * Null until setList is called; nothing here turns a missing list into an empty one.
     */
    private List<DictEntity> list;

    public List<DictEntity> getList() {
        return list;
    }

    public void setList(List<DictEntity> list) {
        this.list = list;
    }

    /**
     * code is the value sent back to the server, value the label shown.
     */
    public static class DictEntity {
        private int code;
        private String value;
        private int type;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
