/*
 * Lets an applet read and set screen brightness and keep the screen on for the hosting Activity.
 * invoke maps each event name to a private method that reads the JSON parameters, then either
 * changes the Activity's window or reads a system setting, and reports through the callback.
 * Brightness set here changes only this window's layout parameters. The value read back comes from
 * the system-wide setting, so a read after a write need not match.
 */
package com.syvonix.lib.applet.api.systeminfo

import android.app.Activity
import android.provider.Settings
import android.view.WindowManager
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.modules.ext.isEmpty
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

class ScreenApi(private val activity: Activity) : BaseApi(activity) {

    companion object {

        private const val SET_KEEP_SCREEN_ON = "setKeepScreenOn"
        private const val SET_SCREEN_BRIGHTNESS = "setScreenBrightness"
        private const val GET_SCREEN_BRIGHTNESS = "getScreenBrightness"
        private const val ON_USER_CAPTURE_SCREEN = "onUserCaptureScreen"

    }

    /**
     * invoke has no fallback branch, so an event name missing from its branches never reaches the
     * callback.
     */
    override fun apis(): Array<String> {

        return arrayOf(
            SET_SCREEN_BRIGHTNESS,
            GET_SCREEN_BRIGHTNESS,
            SET_KEEP_SCREEN_ON,
            ON_USER_CAPTURE_SCREEN

        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            SET_SCREEN_BRIGHTNESS -> {
                // 设置屏幕亮度
                setScreenBrightness(param, callback)
            }

            GET_SCREEN_BRIGHTNESS -> {
                // 获取屏幕亮度
                getScreenBrightness(callback)
            }

            SET_KEEP_SCREEN_ON -> {
                // 设置屏幕常亮
                setKeepScreenOn(param, callback)
            }

            ON_USER_CAPTURE_SCREEN -> {
                // 截屏用户监听
                onUserCaptureScreen(param, callback)
            }

        }
    }

    private fun setScreenBrightness(param: JSONObject, callback: ICallback) {
        if (param.isEmpty()) {
            callback.onFail()
            return
        }
        // The value is clamped to 0..1, the range window brightness takes; for example 1.4 becomes
        // 1.0 and -0.2 becomes 0.0.
        val rawValue = param.optDouble("value")
        val value = when {
            rawValue < 0 -> 0.0
            rawValue > 1 -> 1.0
            else -> rawValue
        }
        val window = activity.window
        if (window == null) {
            callback.onFail()
            return
        }
        val attributes: WindowManager.LayoutParams? = window.attributes
        attributes?.screenBrightness = value.toFloat()
        // Assigning the attributes back to the window is what makes it apply the new brightness;
        // changing the object alone does not.
        window.attributes = attributes

        callback.onSuccess(null)
    }

    private fun getScreenBrightness(callback: ICallback) {
        try {
            // Reads the system setting, not the window override from setScreenBrightness, and
            // scales it to 0..1: a stored 51 gives 0.2. A missing setting throws and ends in
            // onFail.
            val screenBrightness = Settings.System.getFloat(
                activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS
            )
            // 系统亮度取值范围为 0~255
            val screenBrightnessRatio = screenBrightness / 255
            callback.onSuccess(JSONObject().put("value", screenBrightnessRatio))
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    private fun setKeepScreenOn(param: JSONObject, callback: ICallback) {
        if (param.isEmpty()) {
            callback.onFail()
            return
        }
        val window = activity.window
        if (window == null) {
            callback.onFail()
            return
        }
        // A missing keepScreenOn reads as false, which clears the flag.
        val keepScreenOn = param.optBoolean("keepScreenOn")
        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        callback.onSuccess(null)
    }

    private fun onUserCaptureScreen(param: JSONObject, callback: ICallback) {

    }

}
