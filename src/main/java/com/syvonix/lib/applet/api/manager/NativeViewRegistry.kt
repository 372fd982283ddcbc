/*
 * Records the classes that implement native views. There is one slot each for camera, live player
 * and live pusher, plus a map of other views keyed by type name. getInnerRegisterViews reports
 * only the filled slots, each as a fixed tag mapped to a class name, while getRegisterViews hands
 * out a copy of the type map. Setting a slot or registering a type a second time replaces the
 * earlier class.
 */
package com.syvonix.lib.applet.api.manager

import com.syvonix.lib.applet.interfaces.ICamera
import com.syvonix.lib.applet.interfaces.ILivePlayer
import com.syvonix.lib.applet.interfaces.ILivePusher
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.sdk.api.INativeViewManager

class NativeViewRegistry : INativeViewManager {

    private var cameraClass: Class<out ICamera>? = null
    private var livePlayerClass: Class<out ILivePlayer>? = null
    private var livePusherClass: Class<out ILivePusher>? = null
    private val registeredViews = mutableMapOf<String, Class<out INativeView>>()

    override fun getInnerRegisterViews(): Map<String, String> {
        val viewMap = mutableMapOf<String, String>()
        livePlayerClass?.run {
            // For example, after only setLivePlayer has been called, the result has a single entry
            // mapping live-player to that class's Class.getName value.
            viewMap["live-player"] = "${this.name}"
        }
        livePusherClass?.run {
            viewMap["live-pusher"] = "${this.name}"
        }
        cameraClass?.run {
            viewMap["camera"] = "${this.name}"
        }
        return viewMap
    }

    override fun getRegisterView(type: String): Class<out INativeView>? {
        return registeredViews[type]
    }

    override fun getRegisterViews(): Map<String, Class<out INativeView>> {
        // This returns a copy, so callers cannot change the registry through it, whereas
        // getRegisterView reads the live map.
        return HashMap(registeredViews)
    }

    override fun registerNativeView(type: String, cls: Class<out INativeView>) {
        registeredViews[type] = cls
    }

    override fun setCamera(cls: Class<out ICamera>) {
        this.cameraClass = cls
    }

    override fun setLivePlayer(cls: Class<out ILivePlayer>) {
        this.livePlayerClass = cls
    }

    override fun setLivePusher(cls: Class<out ILivePusher>) {
        this.livePusherClass = cls
    }

    override fun unregisterNativeView(type: String) {
        registeredViews.remove(type)
    }

}
