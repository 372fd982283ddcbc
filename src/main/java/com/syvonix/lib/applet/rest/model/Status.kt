/*
 * Same shape as the other status records plus a fourth nullable string, value; Gson fills all four
 * from same-named keys.
 */
package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("lastUpdated")
    val lastUpdated: Long?,
    @SerializedName("modifiedBy")
    val modifiedBy: String?,
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("value")
    val value: String?
)
