/*
 * Requests updates from each enabled provider on the main looper and fans each fix out to a copy
 * of the listener set. It also schedules a timeout on the main handler. The timeout and the
 * provider updates share the found and isListening flags: a real fix sets found, so the timeout
 * then does nothing. stopListening cancels both the pending timeout and the updates.
 */
package io.solbevel.solution.locationTracker

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper

/**
 * Listens to the GPS and/or network providers (minimum period getPeriod ms and distance getDistance m)
 * and hands each fix to the listeners. With useLastOnTimeout, when no fix came within timeoutMs of
 * startListening, the providers' last known location is handed on instead.
 * The caller holds the location permissions.
 */
class LocationTracker(
    private val getPeriod: Long,
    private val getDistance: Float,
    private val gpsEnabled: Boolean = true,
    private val networkEnabled: Boolean = true,
    private val useLastOnTimeout: Boolean = true,
    private val timeoutMs: Long = 10_000
) {

    interface Listener {
        fun onLocationFound(location: Location)
        fun onProviderError(providerError: ProviderError)
    }

    /**
     * A set, so adding the same listener twice keeps one entry and addListener returns false.
     */
    private val listeners = mutableSetOf<Listener>()
    private var manager: LocationManager? = null
    private val handler = Handler(Looper.getMainLooper())
    private var found = false

    var isListening = false
        private set

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            found = true
            // The set is copied first, so a listener may add or remove listeners during its
            // callback.
            listeners.toList().forEach { it.onLocationFound(location) }
        }

        override fun onProviderDisabled(provider: String) {
            error(ProviderError(provider, "$provider disabled"))
        }

        override fun onProviderEnabled(provider: String) {}

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    /**
     * Nothing happens if a fix already arrived or listening stopped. The fallback fix goes through
     * onLocationChanged, so it sets found and reaches listeners like a real fix.
     */
    private val timeoutTask = Runnable {
        if (!found && isListening) lastKnownLocation()?.let { locationListener.onLocationChanged(it) }
    }

    fun addListener(listener: Listener): Boolean = listeners.add(listener)

    fun removeListener(listener: Listener): Boolean = listeners.remove(listener)

    /**
     * Lists GPS first, then network, dropping whichever is turned off in the constructor.
     */
    private fun providers() = listOfNotNull(
        LocationManager.GPS_PROVIDER.takeIf { gpsEnabled },
        LocationManager.NETWORK_PROVIDER.takeIf { networkEnabled }
    )

    private fun error(e: ProviderError) = listeners.toList().forEach { it.onProviderError(e) }

    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? = providers()
        .mapNotNull { manager?.getLastKnownLocation(it) }
        .maxByOrNull { it.time }

    @SuppressLint("MissingPermission")
    fun startListening(context: Context) {
        // A second start while listening is ignored, so updates and the timeout are not registered
        // twice.
        if (isListening) return
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        manager = lm
        // found is cleared so the timeout of this session can fall back again.
        found = false
        providers().forEach { provider ->
            if (lm.isProviderEnabled(provider)) {
                lm.requestLocationUpdates(provider, getPeriod, getDistance, locationListener, Looper.getMainLooper())
            } else {
                // A provider that is off is reported to listeners and not requested. isListening
                // still becomes true below.
                error(ProviderError(provider, "$provider disabled"))
            }
        }
        isListening = true
        if (useLastOnTimeout) handler.postDelayed(timeoutTask, timeoutMs)
    }

    fun stopListening() {
        // The pending timeout is cancelled first, so no fallback fix fires after stopping.
        handler.removeCallbacks(timeoutTask)
        manager?.removeUpdates(locationListener)
        isListening = false
    }
}
