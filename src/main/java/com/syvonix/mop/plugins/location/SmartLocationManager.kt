/*
 * Obtains one location through LocationSystemFacade and reports it to a LocationCallback, falling
 * back to the facade's cached last location. start stores the callback, registers this object for
 * location and geofence events, and arms a 30-second timer. Whichever comes first, an update or
 * the timer, stops updates and answers the callback. The callback and resolution handler live in
 * fields, so onActivityResult forwards to the handler from the latest start, and stop can end
 * updates at any time.
 */
package com.syvonix.mop.plugins.location

import android.content.Context
import android.content.Intent
import android.location.Location
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.mop.plugins.location.manager.smart.GeofenceEventListener
import com.syvonix.mop.plugins.location.manager.smart.LocationSystemFacade
import com.syvonix.mop.plugins.location.manager.smart.LocationUpdatedListener
import com.syvonix.mop.plugins.location.manager.smart.geofence.model.GeofenceModel
import com.syvonix.mop.plugins.location.manager.smart.geofence.transition.GeofenceTransition
import com.syvonix.mop.plugins.location.manager.smart.location.provider.ResolutionLocationProvider
import com.google.android.gms.location.Geofence
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SmartLocationManager(
    private val context: Context
) : LocationUpdatedListener, GeofenceEventListener {

    companion object {
        private const val TAG = "SmartLocationManager"
        /**
         * Milliseconds that start waits for an update before answering from the cache.
         */
        private const val SMART_LOCATION_UPDATED_TIMEOUT = 30_000L
    }

    private var resolutionHandler: ResolutionLocationProvider? = null
    private var timeoutDisposable: Disposable? = null
    private var callback: LocationCallback? = null
    /**
     * Logs any cached location when the manager is built.
     */
    init {
        getCachedLocation()
    }

    /**
     * Any transition other than enter or exit is named dwell.
     */
    private fun transitionName(transition: Int): String {
        return when (transition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> "enter"
            Geofence.GEOFENCE_TRANSITION_EXIT -> "exit"
            else -> "dwell"
        }
    }

    private fun getCachedLocation(): Location? {
        val cached = LocationSystemFacade.getLocationSystemFacade(context)
            .location
            .lastLocation
        cached?.let {
            // Coordinates are logged with six decimal places, so 12.3456789 appears as 12.345679.
            val msg = String.format("[From Cache] Latitude %.6f, Longitude %.6f", it.latitude, it.longitude)
            FinAppTrace.d(TAG, msg)
        }
        return cached
    }

    /**
     * Updates are stopped before answering; the callback gets the cached fix, or failure when
     * there is none.
     */
    private fun onLocationTimeout() {
        FinAppTrace.d(TAG, "onLocationUpdatedTimeout")
        stopLocationUpdates()
        val location = getCachedLocation()
        if (location == null) {
            callback?.onFailure()
        } else {
            callback?.onSuccess(location)
        }
    }

    private fun stopLocationUpdates() {
        LocationSystemFacade.getLocationSystemFacade(context).location.unregisterLocationUpdates()
        LocationSystemFacade.getLocationSystemFacade(context).geofence.removeGeofenceUpdates()
    }

    fun stop() {
        stopLocationUpdates()
    }

    /**
     * Does nothing before the first start, because the resolution handler is only created there.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback?) {
        resolutionHandler?.let {
            it.onResolutionRequestResult(requestCode, resultCode, data)
        }
    }

    override fun onLocationChanged(location: Location?) {
        // Cancelling the timer first keeps onLocationTimeout from answering the callback a second
        // time.
        timeoutDisposable?.dispose()
        stopLocationUpdates()
        // A null update still answers from the cache, the same way the timeout does.
        if (location == null) {
            getCachedLocation()?.let {
                callback?.onSuccess(it)
            } ?: run {
                callback?.onFailure()
            }
        } else {
            callback?.onSuccess(location)
        }
    }

    fun start(callback: LocationCallback) {
        // Each call replaces the stored callback and resolution handler, so an earlier caller is
        // no longer answered.
        this.callback = callback
        resolutionHandler = ResolutionLocationProvider().also {
            it.startActivityOnTop(true)
        }
        val locationSystemFacade =
            LocationSystemFacade.Builder(context).allowLocationRequest(true).build()

        locationSystemFacade.resolutionHandler(resolutionHandler).registerLocationListener(this)

        val geofence = GeofenceModel.Builder("1")
            .setTransition(Geofence.GEOFENCE_TRANSITION_ENTER)
            .setLatitude(39.47453120000001)
            .setLongitude(-0.358065799999963)
            .setRadiusMeters(500F)
            .build()

        locationSystemFacade.geofence.addGeofences(geofence).registerGeofenceEventListener(this)

        // Fall back to the cached location when no update arrives in time
        timeoutDisposable = Single.timer(SMART_LOCATION_UPDATED_TIMEOUT, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread once the 30 s have passed, unless onLocationChanged
                // disposed the timer first; an error from the timer falls back the same way.
                FinAppTrace.e(TAG, "onLocationUpdatedTimeoutDisposable")
                onLocationTimeout()
            }, {
                FinAppTrace.e(TAG, "onLocationUpdatedTimeoutDisposable ${it.localizedMessage}")
                onLocationTimeout()
            })
    }

    /**
     * Only logs the event; a null event is logged as "Null geofence" and does not touch the
     * callback.
     */
    override fun onGeofenceEvent(event: GeofenceTransition?) {
        val msg = event?.let {
            "Transition ${transitionName(it.transitionType)} for Geofence with id = ${it.geofenceModel?.toGeofence()?.requestId}"
        } ?: "Null geofence"
        FinAppTrace.d(TAG, msg)
    }
}
