/*
 * Prepares the X5 web engine. init skips everything when the config disables it, and it stops
 * early when X5 can already load and no cookie removal is asked for. Otherwise it resets a core
 * that cannot load, registers a listener that forwards download progress to the callback and
 * starts initX5Environment, whose completion notifies AppletIpc.
 */
package com.syvonix.lib.applet.tbs

import android.content.Context
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.ipc.AppletIpc
import com.syvonix.lib.applet.modules.webview.WebViewCookieManager
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener

class TbsInitializer(private val context: Context) {

    private val cookieManager: WebViewCookieManager by lazy {
        WebViewCookieManager()
    }

    fun init(
        removeCookies: Boolean = false,
        config: FinAppConfig? = null,
        callback: TbsCallback? = null
    ) {
        if (config?.isDisableTbs == true) {
            FinAppTrace.d(TAG, "Tbs is disabled")
            callback?.finished()
            return
        }

        val canLoadX5 = QbSdk.canLoadX5(context)
        FinAppTrace.d(TAG, "Tbs canLoadX5 : $canLoadX5")
        callback?.checkedX5(canLoadX5)
        // When X5 cannot load, cookies are cleared now and again after core init, so removal runs
        // both before and after the new core is ready.
        if (canLoadX5) {
            // X5 is already usable; initialize again only when cookies have to be removed
            if (!removeCookies) {
                return
            }
        } else {
            QbSdk.reset(context)
            if (removeCookies) {
                clearCookies(config)
            }
        }
        QbSdk.setDownloadWithoutWifi(true)
        val tbsListener = TbsListenerAdapter(callback)
        QbSdk.setTbsListener(tbsListener)

        QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(isX5Core: Boolean) {
                FinAppTrace.d(TAG, "onViewInitFinished isX5Core: $isX5Core")
                callback?.viewInitFinished()
            }

            override fun onCoreInitFinished() {
                FinAppTrace.d(TAG, "onCoreInitFinished")
                AppletIpc.onTbsCoreInitFinished()
                if (removeCookies) {
                    clearCookies(config)
                }
            }
        })
    }

    /**
     * Does nothing when there is no config or no domain list.
     */
    private fun clearCookies(config: FinAppConfig?) {
        config?.needToRemoveCookiesDomains?.let {
            cookieManager.removeCookies(it)
        }
    }

    class TbsListenerAdapter(private val callback: TbsCallback?) : TbsListener {

        override fun onDownloadFinish(code: Int) {
            FinAppTrace.d(TAG, "Tbs onDownloadFinish : $code")
            // Only code 100 is reported as success; any other code reports failure.
            callback?.downloadFinish(code == 100)
        }

        override fun onDownloadProgress(progress: Int) {
            FinAppTrace.d(TAG, "Tbs onDownloadProgress : $progress")
            callback?.downloadProgress(progress)
        }

        override fun onInstallFinish(code: Int) {
            FinAppTrace.d(TAG, "Tbs onInstallFinish : $code")
        }

    }

    companion object {
        private const val TAG = "TbsInitializer"
    }

    /**
     * Every method has an empty default, so callers override only the stages they need; finished
     * is invoked only when TBS is disabled.
     */
    interface TbsCallback {
        fun checkedX5(canLoadX5: Boolean) {}
        fun downloadFinish(isSuccess: Boolean) {}
        fun downloadProgress(progress: Int) {}
        fun viewInitFinished() {}
        fun finished() {}
    }
}
