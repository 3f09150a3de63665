/*
 * Runs LocationHelper against Robolectric's shadow LocationManager with the GPS and network
 * providers both enabled. The helper is activated twice: once with no permissions, and once after
 * fine and coarse location are granted. Each time a GPS fix is pushed through the shadow and the
 * main looper is drained so callbacks can run. Latitude/longitude pairs arrive through the
 * trailing callback and altitude through getAltitude. The test expects no fix before the grant,
 * one after it, and no second one because pauseAfterSuccess is set.
 */
package io.solbevel.solution.compose.helper

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** LocationHelper: without the location permission it stays idle; with it, a fix reaches onGetInfo and the altitude cache. */
@RunWith(RobolectricTestRunner::class)
class LocationHelperTest {

    @Test
    fun fixReachesCallbacksOnlyWithPermission() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val fixes = mutableListOf<Pair<Double, Double>>()
        var altitude = 0.0
        val helper = LocationHelper(app, justNetwork = false, pauseAfterSuccess = true, getAltitude = { altitude = it }) { _, lat, lng, _ ->
            fixes.add(lat to lng)
        }
        fun fix() = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 29.56; longitude = 106.55; altitude = 244.0; time = System.currentTimeMillis()
        }

        helper.onActive()
        shadowOf(lm).simulateLocation(fix())
        // Runs whatever the shadow queued on the main looper, so any listener callbacks have
        // happened before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fixes.isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // onActive is called again because the first call, made without permission, left the
        // helper idle.
        helper.onActive()
        shadowOf(lm).simulateLocation(fix())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(29.56 to 106.55), fixes)
        assertEquals(244.0, altitude, 0.0)
        // pauseAfterSuccess: stopped after the first fix
        shadowOf(lm).simulateLocation(fix())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fixes.size)
    }
}
