/*
 * Implements the UI manager contract by building a FinAppletWebView for the supplied context
 * whenever one is requested.
 */
package com.syvonix.mop.plugins.managers

import android.content.Context
import com.syvonix.mop.plugins.modules.webview.FinAppletWebView
import com.syvonix.mop.plugins.sdk.api.IUIManager

class UIManagerImpl : IUIManager {
    override fun createFinAppletWebView(context: Context): FinAppletWebView {
        return FinAppletWebView(context)
    }
}
