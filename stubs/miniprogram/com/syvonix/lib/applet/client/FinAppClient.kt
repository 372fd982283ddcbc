/*
 * Stand-in for the mini-program SDK's runtime entry point (the applet runtime itself is not part
 * of this build): init keeps the application and config and reports success, extension APIs are
 * kept in the SDK's ExtensionApiManager, and starting an applet only reports that no applet
 * runtime is available.
 */
package com.syvonix.lib.applet.client

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.util.Log
import android.widget.Toast
import com.syvonix.lib.applet.api.manager.ExtensionApiManager
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.sdk.api.IAppletApiManager
import com.syvonix.lib.applet.sdk.api.IExtensionApiManager

object FinAppClient {

    private const val TAG = "FinAppClient"

    /** Applets run in processes whose names carry this suffix. */
    private const val APPLET_PROCESS_SUFFIX = ":FinApp"

    var application: Application? = null
        private set

    var finAppConfig: FinAppConfig? = null
        private set

    val extensionApiManager: IExtensionApiManager by lazy { ExtensionApiManager() }

    val appletApiManager: IAppletApiManager by lazy {
        object : IAppletApiManager {
            override fun startApplet(context: Context, appId: String, startParams: Map<String, String>) {
                Log.w(TAG, "startApplet $appId $startParams: no applet runtime")
                Toast.makeText(context, "小程序暂不可用", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * True when the calling process is one of the applet processes.
     */
    fun isFinAppProcess(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processName = manager.runningAppProcesses
            ?.firstOrNull { it.pid == Process.myPid() }?.processName ?: return false
        return processName.contains(APPLET_PROCESS_SUFFIX)
    }

    fun init(application: Application, finAppConfig: FinAppConfig, callback: FinCallback<Any?>?) {
        this.application = application
        this.finAppConfig = finAppConfig
        callback?.onSuccess(null)
    }
}
