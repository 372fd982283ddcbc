/*
 * Gson fills both fields by name; only the code is exposed through a getter.
 */
package com.elrolix.adresource.entity;

/**
 * Reply of the ad remark request: a code (200 is success) and a message.
 */
public class AdreRemarkEntity {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }
}
