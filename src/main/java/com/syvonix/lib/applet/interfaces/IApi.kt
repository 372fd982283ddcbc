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
