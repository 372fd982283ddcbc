/*
 * Holds the id and url of one uploaded picture; the upload response fills it and it is passed to
 * the carport list view along with the picture's local path.
 */
package com.obvodor.app.carport.mvp.model.entity;

/**
 * An uploaded picture: its id and address.
 */
public class UploadPicEntity {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
