/*
 * Gson fills its three nullable fields from the JSON keys lastUpdated, modifiedBy and reason;
 * missing keys stay null.
 */
package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

data class ActionStatus(
    @SerializedName("lastUpdated")
    val lastUpdated: Long?,
    @SerializedName("modifiedBy")
    val modifiedBy: String?,
    @SerializedName("reason")
    val reason: String?
)
