/*
 * Turns an API URL into a store name by keeping only its host part.
 */
package com.syvonix.lib.applet.client

object ClipUtil {

    fun getStoreNameByApiUrl(apiUrl: String): String {
        return apiUrl.removePrefix("http://").removePrefix("https://").substringBefore("/")
    }
}
