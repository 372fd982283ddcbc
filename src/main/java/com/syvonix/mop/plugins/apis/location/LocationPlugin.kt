/*
 * Serves two location APIs to a host. getLocation asks a LocationHelper for a fix and reports the
 * converted latitude and longitude with the raw speed, accuracy and altitude. chooseLocation
 * stores the caller's callback and opens LocationActivity, whose pick comes back as a
 * LocationChosenEvent on PluginEventBus. That bus subscription is created in apis(), so apis()
 * must run before a picked location can be delivered, and it answers whichever callback
 * chooseLocation stored last. onDestroy stops locating and disposes the subscription.
 */
package com.syvonix.mop.plugins.apis.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.mop.plugins.events.LocationChosenEvent
import com.syvonix.mop.plugins.events.PluginEventBus
import com.syvonix.mop.plugins.location.CoordinateConverter
import com.syvonix.mop.plugins.location.LocationCallback
import com.syvonix.mop.plugins.location.LocationHelper
import com.syvonix.mop.plugins.modules.location.amap.LocationActivity

import org.json.JSONException
import org.json.JSONObject

class LocationPlugin(context: Context) : BaseApi(context) {

    /**
     * Replaced on each getLocation call, so later lifecycle forwarding reaches only the newest
     * helper.
     */
    private var locationProvider: LocationHelper? = null
    private var callback: ICallback? = null
    /**
     * Calling this disposes the current bus subscription; it is null before apis() runs and after
     * onDestroy.
     */
    private var chosenSubscription: (() -> Unit)? = null
    private val coordinateConverter by lazy {
        CoordinateConverter()
    }

    /**
     * An event name other than the two listed matches no branch, so its callback is never
     * answered.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "getLocation" -> getLocation(callback)
            "chooseLocation" -> chooseLocation(callback)
        }
    }

    override fun apis(): Array<String> {
        // The location picked in LocationActivity is delivered through the event bus
        val observable = PluginEventBus.observe()
            .filter { it is LocationChosenEvent }
            .cast(LocationChosenEvent::class.java)
        // The subscription is made inside apis(); an earlier subscriber is disposed first so only
        // one receives the result.
        chosenSubscription?.invoke()
        val subscription = observable.subscribe {
            // A null event or an event without a location answers the stored callback with onFail.
            val location = it?.location
            if (location == null) {
                callback?.onFail()
                return@subscribe
            }
            try {
                val result = JSONObject()
                    .put("name", location.name)
                    .put("address", location.address)
                    .put("latitude", location.latitude)
                    .put("longitude", location.longitude)
                // If chooseLocation has not run yet, callback is null and the result is dropped.
                callback?.onSuccess(result)
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.onFail()
            }
        }
        chosenSubscription = { subscription.dispose() }
        return arrayOf("getLocation", "chooseLocation")
    }

    private fun getLocation(callback: ICallback) {
        locationProvider = LocationHelper(context)
        locationProvider!!.locate(object : LocationCallback {
            override fun onLocationResult(location: Location) {
                try {
                    val result = JSONObject()
                    // Only latitude and longitude go through toGcj02; speed, accuracy and altitude
                    // are put unchanged from the fix.
                    val loc = coordinateConverter.toGcj02(location.latitude, location.longitude)
                    result.put("latitude", loc.latitude)
                    result.put("longitude", loc.longitude)
                    result.put("speed", location.speed)
                    result.put("accuracy", location.accuracy)
                    result.put("altitude", location.altitude)
                    // Both of these fields are always reported as 0, whatever the fix's real
                    // accuracy.
                    result.put("verticalAccuracy", 0)
                    result.put("horizontalAccuracy", 0)
                    callback.onSuccess(result)
                } catch (e: JSONException) {
                    FinAppTrace.e("LocationPlugin", "getLocation assemble result exception!")
                    callback.onFail()
                }
            }

            override fun onLocationFailed() {
                callback.onFail()
            }
        })
    }


    private fun chooseLocation(callback: ICallback) {
        this.callback = callback
        val intent = LocationActivity.createIntent()
        intent.setClass(context, LocationActivity::class.java)
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        super.onActivityResult(requestCode, resultCode, data, callback)
        // Before any getLocation call there is no helper, and the forward does nothing.
        locationProvider?.onActivityResult(requestCode, resultCode, data, callback)
    }

    override fun onDestroy() {
        super.onDestroy()
        locationProvider?.stopLocating()
        // Clearing the field after disposing keeps a later apis() call from disposing twice.
        chosenSubscription?.invoke()
        chosenSubscription = null
    }

    companion object
}
