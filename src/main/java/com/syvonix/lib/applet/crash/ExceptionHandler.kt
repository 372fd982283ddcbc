/*
 * Installs a process-wide uncaught-exception handler that reports crashes whose stack trace
 * contains an applet-package frame, then passes the throwable on to whichever handler was
 * installed before it. The object's init saves the previous default handler and registers itself,
 * so crash handling starts only once the object is first accessed. setActivity stores the activity
 * whose app info is added to the report. Without an activity, a crash event with empty fields is
 * recorded through eventRecorder instead of through the activity's AIDL call.
 */
package com.syvonix.lib.applet.crash

import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.helpers.orZero
import com.syvonix.lib.applet.main.FinAppBaseActivity
import com.syvonix.lib.applet.modules.common.eventRecorder
import java.io.PrintWriter
import java.io.StringWriter

object ExceptionHandler: Thread.UncaughtExceptionHandler {
    /**
     * Handler that was the default before this object registered itself. When it is null, the
     * stack trace is only logged after reporting.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler?
    private var activity: FinAppBaseActivity? = null

    init {
        // Read before this object replaces it. Reading it afterwards would return this object, and
        // uncaughtException would then call itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
        FinAppTrace.d("ExceptionHandler", "init")
    }

    // Only crashes whose stack trace passes through applet code are reported.
    private fun reportException(throwable: Throwable) {
        FinAppTrace.d("ExceptionHandler", "handleException")

        val stackTraceElements = throwable.stackTrace
        if (stackTraceElements.isEmpty()) {
            FinAppTrace.d("ExceptionHandler", "handleException stackTraceElements is empty")
            return
        }

        // Any frame counts, not only the top one. A crash thrown inside platform code but reached
        // through applet code still gets reported.
        val firstAppletElement =
            stackTraceElements.find {
                it.className?.contains("com.syvonix.lib.applet") == true
            }

        if (firstAppletElement == null) {
            FinAppTrace.d("ExceptionHandler", "handleException firstAppletElement is null")
            return
        }

        val errorStr = stackTraceToString(throwable)
        FinAppTrace.d("ExceptionHandler", "handleException $errorStr")

        // A local copy lets the null check hold even if setActivity runs again while the report is
        // being built.
        val activity = activity
        if (activity == null) {
            eventRecorder.recordCrashEvent("", "", 0, false, "", "", "", errorStr, System.currentTimeMillis())
        } else {
            // Missing info turns into empty strings, 0 and false. groupId is passed on as it is
            // and may stay null.
            val finAppInfo = activity.mFinAppInfo
            val appId = finAppInfo?.appId ?: ""
            val appVersion = finAppInfo?.appVersion ?: ""
            val appVersionCode = finAppInfo?.sequence.orZero()
            val gray = finAppInfo?.isGrayVersion == true
            val frameworkVersion = finAppInfo?.frameworkVersion ?: ""
            val groupId = finAppInfo?.groupId
            val apiServer = (activity.finStoreConfig?.apiServer) ?: ""
            activity.invokeAidlServerApi("recordSandboxCrashEvent") {
                recordSandboxCrashEvent(
                    appId,
                    appVersion,
                    appVersionCode,
                    gray,
                    frameworkVersion,
                    groupId,
                    apiServer,
                    errorStr,
                    System.currentTimeMillis()
                )
            }
        }
    }

    fun setActivity(activity: FinAppBaseActivity) {
        ExceptionHandler.activity = activity
    }

    fun reset() {

    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        reportException(e)
        // Reporting happens first. The crash then reaches the previous handler, so the usual
        // termination behaviour still follows.
        defaultHandler?.uncaughtException(t, e)
            ?: FinAppTrace.e("ExceptionHandler", stackTraceToString(e))
    }

    private fun stackTraceToString(throwable: Throwable): String {
        val out = StringWriter()
        val pw = PrintWriter(out)
        throwable.printStackTrace(pw)
        pw.close()
        return out.toString()
    }
}
