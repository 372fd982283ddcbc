/*
 * Implements the applet lifecycle callback with empty bodies, so every lifecycle event for any
 * appId is received and ignored.
 */
package com.syvonix.lib.applet.api.manager

import com.syvonix.lib.applet.sdk.api.IAppletLifecycleCallback

class AppletLifecycleListener : IAppletLifecycleCallback {

    override fun onCreate(appId: String) {
    }

    override fun onStart(appId: String) {
    }

    override fun onResume(appId: String) {
    }

    override fun onPause(appId: String) {
    }

    override fun onStop(appId: String) {
    }

    override fun onDestroy(appId: String) {
    }

}
