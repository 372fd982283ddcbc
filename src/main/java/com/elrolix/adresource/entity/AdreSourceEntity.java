/*
 * data is typed Object, so Gson keeps whatever structure arrives, as maps, lists, strings and
 * doubles, without a fixed class.
 */
package com.elrolix.adresource.entity;

/**
 * Reply of the ad resource request: a code (0 is success), a message and the booth's data, kept as
 * sent so that it survives the round trip through the cache.
 */
public class AdreSourceEntity {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }
}
