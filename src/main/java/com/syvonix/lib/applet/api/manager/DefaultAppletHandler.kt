/*
 * Supplies a do-nothing applet handler: every lookup returns null, a share is reported as
 * cancelled at once, and clicks on the close button or on registered menu items are ignored.
 */
package com.syvonix.lib.applet.api.manager

import android.graphics.Bitmap

import com.syvonix.lib.applet.page.view.moremenu.MoreMenuItem
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig
import com.syvonix.lib.applet.sdk.api.IAppletHandler

class DefaultAppletHandler : IAppletHandler {

    override fun getUserInfo(): Map<String, String>? {
        return null
    }

    override fun shareAppMessage(
        appInfo: String,
        shareBitmap: Bitmap?,
        callback: IAppletHandler.IAppletCallback
    ) {
        // Cancel is the only result this handler ever gives for a share, and it never reads
        // appInfo or the bitmap.
        callback.onCancel()
    }

    override fun onNavigationBarCloseButtonClicked(appId: String) {
    }

    /**
     * Unlike shareAppMessage, this leaves its callback uncalled.
     */
    override fun onRegisteredMoreMenuItemClicked(
        appId: String,
        path: String,
        menuItemId: String,
        schemeJson: String?,
        snapShot: Bitmap?,
        callback: IAppletHandler.IAppletCallback
    ) {
    }

    override fun getRegisteredMoreMenuItems(appId: String): List<MoreMenuItem>? {
        return null
    }

    override fun getGrayAppletVersionConfigs(appId: String): List<GrayAppletVersionConfig>? {
        return null
    }

}
