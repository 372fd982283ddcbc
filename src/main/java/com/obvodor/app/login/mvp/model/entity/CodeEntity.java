/*
 * Holds one int, time, with only a getter; when unset, it reads 0.
 */
package com.obvodor.app.login.mvp.model.entity;

/**
 * Answer to a verification-code request: the seconds left before another code may be asked for.
 */
public class CodeEntity {

    private int time;

    public int getTime() {
        return time;
    }
}
