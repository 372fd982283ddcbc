/*
 * Parses the web view's JSON reply and passes its userAgent field to the FinCallback as a string.
 * It passes null when that field is missing or is not a primitive.
 */
package com.syvonix.lib.applet.api.manager

import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.modules.common.GSon
import com.google.gson.JsonObject
import com.tencent.smtt.sdk.ValueCallback

class CurrentWebViewUserAgentCallback<T>(private val callback: FinCallback<String>) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        val data = GSon.fromJson<JsonObject>(value, JsonObject::class.java)
        val url = data["userAgent"]?.takeIf { it.isJsonPrimitive }?.asString
        callback.onSuccess(url)
    }

}
