/*
 * Generic envelope holding an error code, error text and payload; isOk accepts only errcode "OK"
 * with non-null data.
 */
package com.syvonix.lib.applet.rest.model

data class Response<out T>(
    val errcode: String,
    val error: String,
    val data: T
) {
    val errMsg: String
        get() {
            return "errcode : $errcode error : $error"
        }

    fun isOk(): Boolean {
        return errcode == "OK" && null != data
    }
}
