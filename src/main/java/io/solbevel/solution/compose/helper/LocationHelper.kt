/*
 * Wraps a LocationTracker so that each fix is reverse-geocoded and delivered with its coordinates
 * and first address, after any nonzero altitude has been reported through getAltitude. Callers
 * drive it with onActive, which needs granted location permissions and restarts listening, and
 * with onDeActive, which stops it. With pauseAfterSuccess, the listener stops the tracker itself
 * after it delivers a fix.
 */
package io.solbevel.solution.compose.helper

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import io.solbevel.solution.locationTracker.LocationTracker
import io.solbevel.solution.locationTracker.ProviderError
import io.solbevel.solution.logger.WLogUtil
import io.solbevel.solution.permission.PermissionCommons
import io.solbevel.solution.permission.PermissionCommons.checkPermissionGranted
import java.util.Locale

class LocationHelper(
    private val ctx: Context,
    justNetwork: Boolean,
    private val pauseAfterSuccess: Boolean,
    private val getAltitude: (altitude: Double) -> Unit,
    private val onGetInfo: (location: Location, lat: Double, lng: Double, address: Address?) -> Unit
) {
    
    private val TAG = "LocationHelper"
    
    private val tracker = LocationTracker(
        getPeriod = 1000,
        getDistance = 1.0f,
        gpsEnabled = !justNetwork,
        networkEnabled = true,
        useLastOnTimeout = true,
    )
    
    /**
     * A Geocoder failure only leaves the address null, so the fix is still delivered; the outer
     * catch also swallows exceptions thrown by either callback.
     */
    private fun getAddress(location: Location?) {
        if (location == null) return
        try {
            val addresses = try {
                Geocoder(ctx, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            WLogUtil.d(TAG + ",获取地址信息：" + addresses + "，高度:" + location.altitude)
            
            callbackAltitude(location)
            
            onGetInfo(location, location.latitude, location.longitude, addresses?.filterNotNull()?.firstOrNull())
        } catch (e: Exception) {
            e.printStackTrace()
        } 
    }
    
    private fun callbackAltitude(location: Location?) {
        if (location == null) return
        
        val altitude = location.altitude
        // Written as two comparisons, this test also skips NaN, so only a real nonzero altitude
        // replaces the cached one.
        if (altitude > 0 || altitude < 0) {  // 如果海拔不为0，就缓存
            getAltitude(altitude)
        }
    }
    
    init {
        tracker.addListener(object : LocationTracker.Listener {
            override fun onLocationFound(location: Location) {
                getAddress(location)
                // Stopping happens after geocoding and delivery, so the fix that triggers the
                // pause still reaches onGetInfo.
                if (pauseAfterSuccess) onDeActive()
            }
            
            override fun onProviderError(providerError: ProviderError) {
            }
        })
    }
    
    private fun getLocation() {
        WLogUtil.d(TAG + ",获取地址信息：开始  pauseAfterSuccess:" + pauseAfterSuccess)
        tracker.startListening(ctx)
    }
    
    fun onActive() {
        if (ctx.checkPermissionGranted(*PermissionCommons.REQUIRED_LOCATION_PERMISSIONS)) {
            // Stops any current listening first, so repeated calls, such as a resume followed by a
            // refresh request, restart the tracker. Without the permissions, nothing happens.
            onDeActive()
            getLocation()
        }
    }
    
    fun onDeActive() {
        WLogUtil.d("$TAG,获取地址信息：暂停")
        // This is also reached when nothing is listening, for example from onActive before the
        // first start.
        try {  // 停止监听时的异常被忽略
            tracker.stopListening()
        } catch (e: Exception) {
        }
    }
}
