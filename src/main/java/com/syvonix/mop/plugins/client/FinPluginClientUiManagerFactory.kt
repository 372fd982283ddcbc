/*
 * Invoking this function object returns a fresh UIManagerImpl on every call.
 */
package com.syvonix.mop.plugins.client

import com.syvonix.mop.plugins.managers.UIManagerImpl

internal object FinPluginClientUiManagerFactory : () -> UIManagerImpl {
    override fun invoke(): UIManagerImpl = UIManagerImpl()
}
