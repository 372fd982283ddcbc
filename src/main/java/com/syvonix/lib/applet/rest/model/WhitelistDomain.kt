/*
 * Gson model for a JSON "domains" string list; the list is null when the key is absent.
 */
package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

data class WhitelistDomain(
    @SerializedName("domains")
    val domains: List<String>?
)
