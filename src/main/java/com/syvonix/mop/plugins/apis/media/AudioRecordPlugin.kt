/*
 * Registers startRecord and stopRecord as its API names. It routes each invocation, with its
 * parameters and callback, by event name to a matching private handler. Any other event name
 * matches no branch and gets no callback.
 */
package com.syvonix.mop.plugins.apis.media

import android.content.Context

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback

import org.json.JSONObject

class AudioRecordPlugin(context: Context) : BaseApi(context) {

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "startRecord" -> startRecord(param, callback)
            "stopRecord" -> stopRecord(param, callback)
        }
    }

    private fun startRecord(param: JSONObject, callback: ICallback) {

    }

    private fun stopRecord(param: JSONObject, callback: ICallback) {

    }

    override fun apis(): Array<String> {
        return arrayOf("startRecord", "stopRecord")
    }

    companion object
}
