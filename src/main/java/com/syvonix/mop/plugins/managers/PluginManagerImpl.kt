/*
 * Gives the host the plugin APIs bound to one Activity by building clipboard, location, audio
 * record and record manager plugins for that Activity on each getPlugins call.
 */
package com.syvonix.mop.plugins.managers

import android.app.Activity
import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.mop.plugins.apis.device.ClipboardPlugin
import com.syvonix.mop.plugins.apis.location.LocationPlugin
import com.syvonix.mop.plugins.apis.media.AudioRecordPlugin
import com.syvonix.mop.plugins.apis.media.RecordManagerPlugin
import com.syvonix.mop.plugins.sdk.api.IPluginManager

class PluginManagerImpl : IPluginManager {

    /**
     * Nothing is cached, so two calls yield separate plugin instances in this order.
     */
    override fun getPlugins(activity: Activity): List<IApi> =
            listOf(
                ClipboardPlugin(activity),
                LocationPlugin(activity),
                AudioRecordPlugin(activity),
                RecordManagerPlugin(activity)
            )
}
