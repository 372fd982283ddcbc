// Stand-in for the mini-program SDK's IExtensionApiManager (the SDK is not served): only what the app and the SDK's built files call.
package com.syvonix.lib.applet.sdk.api

import com.syvonix.lib.applet.interfaces.IApi

/**
 * Registry of the host app's own APIs that applets may call, keyed by event name.
 */
interface IExtensionApiManager {

    fun getRegisteredApis(): Map<String, IApi>

    fun registerApi(api: IApi)

    fun registerApis(apiList: List<IApi>)

    fun unregisterApi(api: IApi)

    fun unregisterApis(apiList: List<IApi>)
}
