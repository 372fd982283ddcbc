/*
 * Generic answer envelope read by the presenters and the request helper. They branch on code being
 * 0, toast msg otherwise, and pass data on only on success.
 */
package com.obvodor.app.app.entity;

import java.io.Serializable;

/**
 * The envelope of every answer of the app's backend: code 0 is success, 99 means the user's
 * token is no longer valid; msg is the message to show; data is the payload.
 */
public class BaseResponse<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
