/*
 * Plays short or long one-shot vibrations for an applet through the system Vibrator. Both paths
 * pick the call by Android version: from API 26 a VibrationEffect carries the duration and
 * amplitude, and below it only a duration in milliseconds is passed. Each ends with onSuccess,
 * even when no vibrator is available.
 */
package com.syvonix.lib.applet.api.systeminfo

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

class VibrateApi(val activity: Activity) : BaseApi(activity) {

    companion object {

        private const val VIBRATE_SHORT = "vibrateShort"
        private const val VIBRATE_LONG = "vibrateLong"

    }

    /**
     * Looked up once on first use. If the lookup throws or returns something other than a
     * Vibrator, this stays null and every vibrate call does nothing.
     */
    private val vibrator: Vibrator? by lazy {
        try {
            activity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    override fun apis(): Array<String> {

        return arrayOf(
            VIBRATE_SHORT,
            VIBRATE_LONG
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            VIBRATE_SHORT -> {
                // 短震动
                vibrateShort(param, callback)
            }
            VIBRATE_LONG -> {
                // 长震动
                vibrateLong(param, callback)
            }
        }
    }

    private fun vibrateShort(param: JSONObject, callback: ICallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val type = param.optString("type")
            FinAppTrace.d("InnerApi", "vibrateShort $type")
            // Maps type to amplitude on the 1..255 scale in even thirds: light 85, medium 170,
            // heavy 255. Any other type uses the device default.
            val amplitude = when (type) {
                "light" -> 85
                "medium" -> 170
                "heavy" -> 255
                else -> VibrationEffect.DEFAULT_AMPLITUDE
            }
            vibrator?.vibrate(
                VibrationEffect.createOneShot(
                    150L,
                    amplitude
                )
            )
        } else {
            // Before API 26 the type is ignored and only the 150 ms duration applies.
            vibrator?.vibrate(
                150L
            )
        }
        callback.onSuccess(null)
    }

    /**
     * Ignores param and always vibrates for 400 ms at the default amplitude.
     */
    private fun vibrateLong(param: JSONObject, callback: ICallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(
                VibrationEffect.createOneShot(
                    400L, VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibrator?.vibrate(
                400L
            )
        }

        callback.onSuccess(null)
    }

}
