/*
 * Returns the AppletStoreApi obtained from the default scope of ServiceLocator, fetched anew on
 * each call.
 */
package com.syvonix.lib.applet.store.api

import com.syvonix.lib.applet.store.ServiceLocator

object AppletStoreApiProvider {

    fun getStoreApi(): AppletStoreApi {
        return ServiceLocator.get(ServiceLocator.DEFAULT_SCOPE).a(AppletStoreApi::class.java)
    }

}
