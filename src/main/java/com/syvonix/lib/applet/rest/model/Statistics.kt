/*
 * Wraps one nullable Int that Gson reads from the JSON key ownerships.
 */
package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

data class Statistics(
    @SerializedName("ownerships")
    val ownerships: Int?
)
