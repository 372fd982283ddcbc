/*
 * Holds one column as an int code and a String value, both with getters and setters. An unset code
 * reads 0, not the -1 used for all.
 */
package com.obvodor.app.information.mvp.model.entity;

/**
 * An information column: code is sent as the list's type filter (-1 stands for all), value is the
 * tab title.
 */
public class InformationType {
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
