/*
 * Adapts a process callback to an optional FinCallback. Success passes the result through, cancel
 * becomes error -1 and failure becomes error 0, and a null callback drops all three.
 */
package com.syvonix.lib.applet.api.manager

import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.ipc.callback.ProcessCallback

class CallInMainProcessCallback(
    private val callback: FinCallback<String>?
) : ProcessCallback() {

    override fun onSuccess(result: String?) {
        callback?.onSuccess(result)
    }

    override fun onCancel() {
        callback?.onError(-1, "cancel")
    }

    override fun onFailure() {
        callback?.onError(0, "failure")
    }

}
