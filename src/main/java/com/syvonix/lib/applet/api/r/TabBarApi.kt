/*
 * Applies tab bar events to the top page: red dots, visibility, colors and item content, while
 * badges go through the activity. invoke resolves the top page first and refuses every event when
 * its config declares a custom tab bar. The red-dot and item events require "index", read through
 * the tabBarIndex lambda. The remaining events fall back to optBoolean and optString defaults for
 * missing keys.
 */
package com.syvonix.lib.applet.api.r

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity

import org.json.JSONObject

internal class TabBarApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // May be null. The calls below then do nothing, but most branches still report success.
        val delegate = activity.getPageManager().getTopPage()
        // Reports a failure and yields null when no "index" is given
        val tabBarIndex: () -> Int? = { if (param.has("index")) param.getInt("index") else callback.onFail().let { null } }

        // This runs before dispatch, so it covers every event, including badge setting and
        // removal.
        if (delegate?.getAppConfig()?.isCustomTabBar() == true) {
            callback.onFail(JSONObject().put("errMsg", "fail custom TabBar"))
            return
        }

        when (event) {
            "showTabBarRedDot" -> {
                // When the index is missing, onFail has already been called and nothing else
                // happens; otherwise success is reported.
                tabBarIndex.invoke()?.also{ index ->
                    delegate?.setTabBarItemEnabled(index, true)
                    callback.onSuccess(null)
                }
            }
            "hideTabBarRedDot" -> {
                // A missing index means onFail has already been called and nothing else happens,
                // just as in showTabBarRedDot.
                tabBarIndex.invoke()?.also { index ->
                    delegate?.setTabBarItemEnabled(index, false)
                    callback.onSuccess(null)
                }
            }
            "showTabBar" -> {
                // A missing "animation" key reads as false, so the change is not animated.
                delegate?.setTabBarVisible(true, param.optBoolean("animation"))
                callback.onSuccess(null)
            }
            "hideTabBar" -> {
                delegate?.setTabBarVisible(false, param.optBoolean("animation"))
                callback.onSuccess(null)
            }
            "setTabBarBadge" -> setTabBarBadge(param, callback)
            "removeTabBarBadge" -> removeTabBarBadge(param, callback)
            "setTabBarStyle" -> {
                // Missing keys arrive as empty strings.
                delegate?.setTabBarColors(param.optString("color"),
                        param.optString("selectedColor"),
                        param.optString("backgroundColor"),
                        param.optString("borderStyle"))
                callback.onSuccess(null)
            }
            "setTabBarItem" -> {
                // "index" is required, while the text and icon paths default to empty strings.
                tabBarIndex.invoke()?.also { index ->
                    delegate?.setTabBarItemStyle(index,
                            param.optString("text"),
                            param.optString("iconPath"),
                            param.optString("selectedIconPath")
                    )
                    callback.onSuccess(null)
                }
            }
        }

    }

    override fun apis() = arrayOf(
            "setTabBarBadge",
            "removeTabBarBadge",
            "showTabBarRedDot",
            "hideTabBarRedDot",
            "showTabBar",
            "hideTabBar",
            "setTabBarStyle",
            "setTabBarItem"
    )

    private fun setTabBarBadge(json: JSONObject, callback: ICallback) {
        // Only an empty object fails. Without "index", optInt gives 0, so the badge lands on the
        // first tab, and a missing "text" becomes "".
        if (json.length() < 1) {
            return callback.onFail()
        }
        val index = json.optInt("index")
        val text = json.optString("text")
        activity.setTabBarBadge(index, text)
        callback.onSuccess(null)
    }

    private fun removeTabBarBadge(json: JSONObject, callback: ICallback) {
        if (json.length() < 1) {
            return callback.onFail()
        }
        val index = json.optInt("index")
        // Passing null text through the same setter removes the badge instead of setting one.
        activity.setTabBarBadge(index, null)
        callback.onSuccess(null)
    }

}
