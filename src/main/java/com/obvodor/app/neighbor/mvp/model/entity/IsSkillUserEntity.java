/*
 * Holds a talent check result: a boolean status, an int audit status and a list of tags, each with
 * a code, a label and a boolean marking whether the user holds it.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Whether the user is a talent, the audit state and the talent tags.
 */
public class IsSkillUserEntity implements Serializable {
    /**
     * isStatus() reads this field; the nested ListBean has its own status with a different
     * meaning.
     */
    private boolean status;
    private int auditStatus;
    /**
     * ListBean is Serializable too, which Java serialization needs for every object reachable from
     * this one. A list element that was not serializable would throw NotSerializableException.
     */
    private List<ListBean> list;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One talent tag; status marks the tag the user holds.
     */
    public static class ListBean implements Serializable {
        private String code;
        private String value;
        private boolean status;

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

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
