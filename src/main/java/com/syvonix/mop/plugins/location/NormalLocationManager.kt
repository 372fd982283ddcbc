/*
 * Gets one device location from the Android LocationManager and reports it once through a
 * LocationCallback. requestLocation checks permission and orders the enabled providers that match
 * a fine, high-power Criteria, with the best provider first. It then hands that list to a
 * LocationProviderRequest, which polls one provider at a time with single updates on the main
 * thread. It moves on to the next provider when a fix comes back null, the ticks fail or the
 * polling runs out. When the list is used up without a fix, the most accurate last known location
 * is reported, or failure if there is none.
 */
package com.syvonix.mop.plugins.location

import android.Manifest
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.modules.permission.isPermissionGranted
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit

class NormalLocationManager {

    companion object {
        private const val TAG = "NormalLocationManager"
    }

    private fun isLocationPermissionGranted(
        context: Context
    ): Boolean {
        return context.isPermissionGranted(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Returns null when permission is missing, when the service is not a LocationManager or when
     * no provider is enabled. Otherwise it keeps the cached fix with the smallest accuracy radius;
     * for example, gps at 12 m beats network at 40 m. Providers without a cached fix are skipped.
     */
    private fun findLastKnownLocation(
        context: Context
    ): Location? {
        if (!isLocationPermissionGranted(context)) return null

        var location: Location? = null

        context.getSystemService(Context.LOCATION_SERVICE)?.let {
            if (it is LocationManager) {
                val providers = it.getProviders(true)
                if (providers.isNullOrEmpty()) return null

                providers.forEach { provider ->
                    val found = it.getLastKnownLocation(provider)
                    if (found != null) {
                        if (location == null || found.accuracy < location!!.accuracy) {
                            location = found
                        }
                    }
                }
            }
        }

        return location
    }

    /**
     * Reports failure at once without permission or a LocationManager; otherwise the result
     * arrives later through the callback, driven by LocationProviderRequest.
     */
    fun requestLocation(
        context: Context,
        extraAltitudeRequired: Boolean,
        callback: LocationCallback
    ) {
        if (!isLocationPermissionGranted(context)) {
            FinAppTrace.d(TAG, "getLocation providers location permissions not granted!!!")
            callback.onFailure()
            return
        }

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE)
        if (locationManager !is LocationManager) {
            FinAppTrace.d(TAG, "getLocation providers locationManager is null!!!")
            callback.onFailure()
            return
        }

        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_FINE
            isAltitudeRequired = extraAltitudeRequired
            isBearingRequired = false
            isCostAllowed = true
            isSpeedRequired = false
            powerRequirement = Criteria.POWER_HIGH
        }

        // getBestProvider can return null when nothing enabled matches; that null still goes into
        // the list and is skipped later in request().
        val bestProvider = locationManager.getBestProvider(criteria, true)
        FinAppTrace.d(TAG, "getLocation bestProvider : $bestProvider")

        // The best provider is moved to the front without being duplicated, so [network, gps] with
        // best gps becomes [gps, network]; an empty list becomes just the best provider.
        val providers = locationManager.getProviders(criteria, true)
        FinAppTrace.d(TAG, "getLocation providers 1 : $providers")
        if (providers.isEmpty()) {
            providers.add(bestProvider)
        } else {
            if (providers.contains(bestProvider)) {
                providers.remove(bestProvider)
            }
            providers.add(0, bestProvider)
        }
        FinAppTrace.d(TAG, "getLocation providers 2 : $providers")

        LocationProviderRequest(
            this,
            providers,
            context,
            callback,
            locationManager
        ).request()
    }

    /**
     * Holds the state of one requestLocation call. request() consumes the providers from the
     * front, the first fix is kept, and every pending single-update listener is tracked so it can
     * be removed when a provider is abandoned.
     */
    private class LocationProviderRequest(
        private val owner: NormalLocationManager,
        private val providers: MutableList<String?>,
        private val context: Context,
        private val callback: LocationCallback,
        private val manager: LocationManager
    ) {
        /**
         * Filled by the first non-null fix or by the last-known fallback; once it is non-null,
         * polling stops and later fixes are not reported.
         */
        private var location: Location? = null
        private val listeners = mutableListOf<LocationListener>()

        private fun removeListeners() {
            listeners.forEach { manager.removeUpdates(it) }
            listeners.clear()
        }

        fun request() {
            // Cancels the listeners left from the previous provider before another one is tried.
            removeListeners()
            if (providers.isEmpty()) {
                if (location == null) {
                    location = owner.findLastKnownLocation(context)
                }
                FinAppTrace.d(TAG, "getLocation providers is empty location : $location")
                location?.let {
                    callback.onSuccess(it)
                } ?: run {
                    callback.onFailure()
                }
                return
            }

            val provider = providers.removeAt(0)
            // Null or blank entries, such as a missing best provider, are skipped by recursing to
            // the next entry.
            if (provider == null || provider.isBlank()) {
                request()
                return
            }

            // Ask the provider every 500 ms, at most 50 times, until a location has arrived
            Observable.intervalRange(0, 50, 0, 500, TimeUnit.MILLISECONDS)
                .takeUntil(LocationFoundPredicate(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    IntervalUpdateConsumer(this, provider),
                    IntervalErrorConsumer(this),
                    RequestCompletionAction(this)
                )
        }

        /**
         * Checked on each tick; once a fix is stored, takeUntil passes that tick on and then
         * completes the stream, which runs RequestCompletionAction.
         */
        private class LocationFoundPredicate(
            private val request: LocationProviderRequest
        ) : Predicate<Long> {

            override fun test(it: Long): Boolean {
                return request.location != null
            }
        }

        private class IntervalUpdateConsumer(
            private val request: LocationProviderRequest,
            private val provider: String
        ) : Consumer<Long> {

            override fun accept(l: Long) {
                FinAppTrace.d(TAG, "getLocation interval $l")
                val listener = SingleUpdateListener(this)
                request.listeners.add(listener)
                // A null Looper delivers the update on the calling thread's Looper, which is why
                // the ticks are observed on the main thread; up to 50 such requests can be pending
                // at once.
                request.manager.requestSingleUpdate(
                    provider,
                    listener,
                    null
                )
            }

            private class SingleUpdateListener(
                private val consumer: IntervalUpdateConsumer
            ) : LocationListener {
                override fun onLocationChanged(location: Location?) {
                    // A null fix abandons this provider and moves on to the next one.
                    if (location == null) {
                        consumer.request.request()
                        return
                    }

                    consumer.request.apply {
                        // Only the first fix is stored and reported; later fixes from other
                        // pending requests are ignored.
                        if (this.location == null) {
                            this.location = location
                            callback.onSuccess(location)
                            FinAppTrace.d(TAG, "getLocation onLocationChanged callback : $location")
                        }
                    }
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                    FinAppTrace.d(TAG, "getLocation onStatusChanged callback : $provider, $status")
                }

                override fun onProviderEnabled(provider: String?) {
                    FinAppTrace.d(TAG, "getLocation onProviderEnabled callback : $provider")
                }

                override fun onProviderDisabled(provider: String?) {
                    FinAppTrace.d(TAG, "getLocation onProviderDisabled callback : $provider")
                }
            }
        }

        private class IntervalErrorConsumer(
            private val request: LocationProviderRequest
        ) : Consumer<Throwable> {

            /**
             * A failure in the tick stream abandons the current provider for the next one.
             */
            override fun accept(e: Throwable) {
                FinAppTrace.e(TAG, "getLocation intervalRange : ${e.localizedMessage}")
                request.request()
            }
        }

        private class RequestCompletionAction(
            private val request: LocationProviderRequest
        ) : Action {

            /**
             * Runs after the 50th tick, about 24.5 s in, or right after a fix stops the stream.
             * The pending listeners are always removed, and without a fix the next provider is
             * tried.
             */
            override fun run() {
                request.removeListeners()
                if (request.location == null) {
                    request.request()
                }
            }
        }
    }
}
