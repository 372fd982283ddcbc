// Stand-in for the mini-program SDK's IApi (the SDK is not served): only what the app and the SDK's built files call.
package com.syvonix.lib.applet.interfaces

import org.json.JSONObject

/**
 * An API the applet can call by one of the event names that apis() lists.
 */
interface IApi {

    fun apis(): Array<String>

    fun invoke(event: String, param: JSONObject, callback: ICallback)

    fun onCreate()
}
