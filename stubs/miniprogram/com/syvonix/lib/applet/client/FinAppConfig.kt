// Stand-in for the mini-program SDK's FinAppConfig (the SDK is not served): only what the app and the SDK's built files call.
package com.syvonix.lib.applet.client

/**
 * Settings the SDK is initialised with; made through [Builder].
 */
class FinAppConfig private constructor(builder: Builder) {

    val finStoreConfigs: List<FinStoreConfig> = builder.finStoreConfigs

    val uiConfig: UIConfig? = builder.uiConfig

    /**
     * Look of the applet screens.
     */
    class UIConfig {

        /**
         * Show the back button in the default navigation bar even on an applet's first page.
         */
        var isAlwaysShowBackInDefaultNavigationBar: Boolean = false
    }

    class Builder {

        internal var finStoreConfigs: List<FinStoreConfig> = emptyList()

        internal var uiConfig: UIConfig? = null

        fun setFinStoreConfigs(finStoreConfigs: List<FinStoreConfig>): Builder {
            this.finStoreConfigs = finStoreConfigs
            return this
        }

        fun setUiConfig(uiConfig: UIConfig?): Builder {
            this.uiConfig = uiConfig
            return this
        }

        fun build(): FinAppConfig = FinAppConfig(this)
    }
}
