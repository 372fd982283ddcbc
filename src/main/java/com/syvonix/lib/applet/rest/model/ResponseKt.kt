/*
 * Defines error-code string constants and turns an error body into Response<Any> using one shared
 * Gson instance; getResponseError returns null when parsing throws, and also for a null or empty
 * body, since Gson yields null then.
 */
@file:JvmName("ResponseKt")

package com.syvonix.lib.applet.rest.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/**
 * Each constant's value is its own name after the ERROR_CODE_ prefix, for comparison with
 * Response.errcode.
 */
const val ERROR_CODE_FS_APP_NOT_ASS_BIND = "FS_APP_NOT_ASS_BIND"
const val ERROR_CODE_FS_BIND_NOT_FOUND = "FS_BIND_NOT_FOUND"
const val ERROR_CODE_FS_APP_ID_NOT_FOUND = "FS_APP_ID_NOT_FOUND"
const val ERROR_CODE_FS_BIND_PAY_EXPIRE = "FS_BIND_PAY_EXPIRE"
const val ERROR_CODE_FS_APP_PAY_EXPIRE = "FS_APP_PAY_EXPIRE"
const val ERROR_CODE_FS_COOPERATION_TERMINATED = "FS_COOPERATION_TERMINATED"
const val ERROR_CODE_FS_ORGAN_STATUS_INVALID = "FS_ORGAN_STATUS_INVALID"
const val ERROR_CODE_FS_SERVICE_UNAVAILABLE = "FS_SERVICE_UNAVAILABLE"
const val ERROR_CODE_MOP_SDK_FINGERPRINT_CHECK_FAIL = "MOP_SDK_FINGERPRINT_CHECK_FAIL"
const val ERROR_CODE_BASIC_NOT_EXIST = "BASIC_NOT_EXIST"

/**
 * Built once and reused across calls; Gson instances can be shared between threads.
 */
private val gSon: Gson = GsonBuilder().create()
fun getResponseError(errorBody: String?): Response<Any>? {
    var response: Response<Any>? = null
    try {
        // TypeToken keeps the generic argument at runtime, so data becomes plain maps, lists,
        // strings, numbers or booleans as the JSON dictates.
        val responseType = object : TypeToken<Response<Any>>() {}.type
        response = gSon.fromJson(errorBody, responseType)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return response
}
