/*
 * Field-for-field identical to PublishedStatus and ActionStatus; Gson leaves any field null whose
 * JSON key is missing.
 */
package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

data class UnpublishedStatus(
    @SerializedName("lastUpdated")
    val lastUpdated: Long?,
    @SerializedName("modifiedBy")
    val modifiedBy: String?,
    @SerializedName("reason")
    val reason: String?
)
