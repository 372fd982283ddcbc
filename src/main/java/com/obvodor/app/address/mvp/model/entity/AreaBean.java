package com.obvodor.app.address.mvp.model.entity;

/**
 * One place of the area file (province.json): its shown label and its code.
 */
public class AreaBean {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
