/*
 * The constructor sets every field once and there are no setters, so an entry does not change
 * after it is made. Being Serializable, it can travel in an Intent extra; state holds a display
 * label, not a boolean.
 */
package com.obvodor.app.aboratory.mvp.model.entity;

import java.io.Serializable;

/**
 * One system permission as the permission screens show it: its name, why the app asks for it,
 * and whether it is granted now.
 */
public class SystemAuthorityEntity implements Serializable {
    private String title;
    private String content;
    private String state;

    public SystemAuthorityEntity(String title, String content, String state) {
        this.title = title;
        this.content = content;
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getState() {
        return state;
    }
}
