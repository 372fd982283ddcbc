// Stand-in for the mini-program SDK's FinStoreConfig (the SDK is not served): only what the app and the SDK's built files call.
package com.syvonix.lib.applet.client

/**
 * One applet store the SDK may load applets from: its credentials, server addresses, API path
 * prefix, certificate fingerprint and the signing method of its requests.
 */
class FinStoreConfig(
    val sdkKey: String,
    val sdkSecret: String,
    val apiServer: String,
    val apmServer: String,
    val apiPrefix: String,
    val fingerprint: String,
    val cryptType: String
)
