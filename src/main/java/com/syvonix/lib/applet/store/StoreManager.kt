/*
 * Creates one AppletStore per store config up front; getDefault returns the first and throws when
 * none exist, and apiServer lookup returns the first match or null.
 */
package com.syvonix.lib.applet.store

import android.app.Application
import com.syvonix.lib.applet.client.FinAppConfig

class StoreManager(application: Application, finAppConfig: FinAppConfig) {

    private val stores = finAppConfig.finStoreConfigs.map { AppletStore(application, finAppConfig, it) }

    fun getDefault(): Store {
        return stores[0]
    }

    fun getStores(): List<Store> {
        return stores
    }

    fun getStoreByApiServer(apiServer: String): Store? {
        return stores.firstOrNull { it.config.apiServer == apiServer }
    }

}
