/*
 * Declares a store: its service and config, launching an app by id, version and start parameters,
 * and closing; the empty companion lets extensions attach to Store.
 */
package com.syvonix.lib.applet.store

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.modules.common.AppletService

interface Store {
    companion object

    val service: AppletService

    val config: FinStoreConfig

    fun launch(context: Context, appId: String, version: Int?, startParams: FinAppInfo.StartParams, reason: String?)

    fun close()
}
