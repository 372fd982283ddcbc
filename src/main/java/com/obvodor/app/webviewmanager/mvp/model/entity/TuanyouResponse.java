/*
 * Plain holder of the partner's answer with getters and setters only; nothing here checks code, so
 * a reader must check code before using result.
 */
package com.obvodor.app.webviewmanager.mvp.model.entity;

/**
 * Answer of the fuel partner's secret code request: code 200 means success, result is the auth code.
 */
public class TuanyouResponse {
    private int code;
    private String message;
    private String result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
