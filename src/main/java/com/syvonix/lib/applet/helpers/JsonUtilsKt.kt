/*
 * Adds an emptiness check for JSONObject and a JSONArray-to-list conversion, where a null array
 * gives null and an empty array gives an empty list.
 */
package com.syvonix.lib.applet.helpers

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.isEmpty() = length() < 1

fun <T> JSONArray?.toList(): List<T>? {
    this ?: return null

    val result = mutableListOf<T>()

    if (length() < 1) {
        return result
    }
    for (i in 0 until length()) {
        get(i)?.let { result.add(it as T) }
    }
    return result
}
