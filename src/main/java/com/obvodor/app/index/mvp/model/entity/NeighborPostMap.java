/*
 * Serializable extra payload holding a single link, returned as an empty string when absent.
 */
package com.obvodor.app.index.mvp.model.entity;

import java.io.Serializable;

public class NeighborPostMap implements Serializable {

    /**
     * 	连接
     */
    private String url_postsearchhouse;

    public String getUrl_postsearchhouse() {
        return url_postsearchhouse == null ? "" : url_postsearchhouse;
    }
}
