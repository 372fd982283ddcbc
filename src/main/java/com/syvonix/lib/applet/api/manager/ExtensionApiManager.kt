/*
 * Keeps a map from event name to the extension api that handles it. registerApi fills the map and
 * unregisterApi empties it, while the list forms just loop over those two. getRegisteredApis
 * returns the live map itself, so later changes show through any reference a caller kept.
 */
package com.syvonix.lib.applet.api.manager

import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.sdk.api.IExtensionApiManager

class ExtensionApiManager : IExtensionApiManager {

    /**
     * Created on first use. Its keys are the non-blank names taken from each api's apis() list.
     */
    private val apiMap: MutableMap<String, IApi> by lazy { mutableMapOf<String, IApi>() }

    override fun getRegisteredApis(): Map<String, IApi> {
        return apiMap
    }

    /**
     * Any event name that is already registered is taken over by this api. onCreate runs once, on
     * its first non-blank name.
     */
    override fun registerApi(api: IApi) {
        val events = api.apis()
        if (events.isNullOrEmpty()) return
        var created = false
        events.forEach {
            if (!it.isNullOrBlank()) {
                apiMap[it] = api
                if (!created) {
                    created = true
                    api.onCreate()
                }
            }
        }
    }

    override fun registerApis(apiList: List<IApi>) {
        if (apiList.isEmpty()) return
        apiList.forEach {
            registerApi(it)
        }
    }

    override fun unregisterApi(api: IApi) {
        // Names are removed no matter which api now holds them. If api B took over name "x" from
        // api A, unregistering A also drops B's "x".
        if (apiMap.isEmpty()) return
        val events = api.apis()
        if (events.isNullOrEmpty()) return
        events.forEach {
            apiMap.remove(it)
        }
    }

    override fun unregisterApis(apiList: List<IApi>) {
        // When the map is empty this returns early, so the listed apis are never asked for their
        // names.
        if (apiMap.isEmpty()) return
        apiList.forEach {
            unregisterApi(it)
        }
    }

}
