/*
 * Holds one text field and implements Serializable, so it can be written with Java serialization
 * together with any serializable object that holds it.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

import java.io.Serializable;

/**
 * Red packet attached to a post; description is the text its dialog shows.
 */
public class RedPacketInfo implements Serializable {
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
