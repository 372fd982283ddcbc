// Stand-in for the mini-program SDK's FinCallback (the SDK is not served): only what the app and the SDK's built files call.
package com.syvonix.lib.applet.interfaces

/**
 * Result callback of the SDK's asynchronous calls: one success value, or an error code and message;
 * onProgress reports intermediate states.
 */
interface FinCallback<T> {

    fun onSuccess(result: T)

    fun onError(code: Int, error: String?)

    fun onProgress(status: Int, info: String?)
}
