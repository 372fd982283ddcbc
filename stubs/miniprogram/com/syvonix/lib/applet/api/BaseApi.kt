// Stand-in for the mini-program SDK's BaseApi (the SDK is not served): only what the app and the SDK's built files call.
package com.syvonix.lib.applet.api

import android.content.Context
import com.syvonix.lib.applet.interfaces.IApi

/**
 * Base of the SDK's and the host's applet APIs; keeps the context they were made with.
 */
abstract class BaseApi(val context: Context) : IApi {

    override fun onCreate() {
    }
}
