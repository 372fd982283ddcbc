// Stand-in for the mini-program SDK's ICallback (the SDK is not served): only what the app and the SDK's built files call.
package com.syvonix.lib.applet.interfaces

import org.json.JSONObject

/**
 * Answer channel of one applet API call.
 */
interface ICallback {

    fun onSuccess(result: JSONObject?)

    fun onFail()

    fun onFail(result: JSONObject?)

    fun onCancel()
}
