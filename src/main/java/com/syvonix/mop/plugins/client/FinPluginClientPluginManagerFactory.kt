/*
 * Function object that builds a new PluginManagerImpl each time it is invoked.
 */
package com.syvonix.mop.plugins.client

import com.syvonix.mop.plugins.managers.PluginManagerImpl

internal object FinPluginClientPluginManagerFactory : () -> PluginManagerImpl {

    override fun invoke(): PluginManagerImpl = PluginManagerImpl()
}
