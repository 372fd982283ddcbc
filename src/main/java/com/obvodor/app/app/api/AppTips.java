/*
 * Declares the name and id strings of one push channel as constants.
 */
package com.obvodor.app.app.api;

public interface AppTips {

    String PUSH_CHANNEL_NAME = "pinganboche";
    String PUSH_CHANNEL_ID = "pabc";


}
