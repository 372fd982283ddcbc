/*
 * Holds talent tags as groups: each ListBean has a String code, a label and a list of Child tags,
 * and each Child has an int code and a label. Every level is Serializable, so the whole tree can
 * be serialized.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Talent tags in groups.
 */
public class TalentTagListEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A tag group.
     */
    public static class ListBean implements Serializable {
        /**
         * A String here but an int in Child, so matching a group code against a tag code needs a
         * conversion first.
         */
        private String code;
        private String value;
        /**
         * Null until setChild is called.
         */
        private List<Child> child;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<Child> getChild() {
            return child;
        }

        public void setChild(List<Child> child) {
            this.child = child;
        }
    }

    /**
     * One tag.
     */
    public static class Child implements Serializable {
        private int code;
        private String value;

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
    }
}
