// Stand-in for the mini-program SDK's IAppletApiManager (the SDK is not served): only what the app and the SDK's built files call.
package com.syvonix.lib.applet.sdk.api

import android.content.Context

/**
 * Host-side calls on applets.
 */
interface IAppletApiManager {

    /**
     * Opens the applet appId; startParams carry its start page ("path") and "query".
     */
    fun startApplet(context: Context, appId: String, startParams: Map<String, String>)
}
