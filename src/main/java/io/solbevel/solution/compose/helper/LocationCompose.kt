/*
 * Connects location updates to Compose: LocationCompose keeps one LocationHelper for the
 * composition, starts it on lifecycle resume and on positive refresh requests, and stops it on
 * pause and on disposal. Each fix passes through a persisted altitude cache before it reaches
 * onChange, so a fix whose altitude is 0 reports the last nonzero altitude that was stored.
 * getLocationTracker builds a standalone tracker that forwards each found location to onGet.
 */
package io.solbevel.solution.compose.helper

import android.location.Address
import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.solbevel.solution.locationTracker.LocationTracker
import io.solbevel.solution.locationTracker.ProviderError

/**
 * Builds a tracker that uses both GPS and network, with a 1000 ms period, 1 m distance and
 * useLastOnTimeout set; the caller still has to start listening on it.
 */
fun getLocationTracker(
    onError: (ProviderError) -> Unit = {},
    onGet: (Location) -> Unit): LocationTracker {
    
    val tracker = LocationTracker(
        getPeriod = 1000,
        getDistance = 1.0f,
        gpsEnabled = true,
        networkEnabled = true,
        useLastOnTimeout = true
    )
    
    tracker.addListener(object : LocationTracker.Listener {
        override fun onLocationFound(location: Location) {
            onGet(location)
        }
        
        override fun onProviderError(providerError: ProviderError) {
        }
    })
    
    return tracker
}

/*
 *@param justNetwork 是否只获取网络定位
 *@param pauseAfterSuccess 成功后是否暂停更新
 *@param refreshReqMs 仅当大于0才起效
 */
@Composable
fun LocationCompose(
    justNetwork: Boolean = false,
    pauseAfterSuccess: Boolean = false,
    refreshReqMs: Long = 0,
    onChange: (location: Location, lat: Double, lng: Double, address: Address?) -> Unit
) {
    
    val ctx = LocalContext.current
    
    // 海拔状态留存
    var rememberAltitude by remember {
        val dataSaver: DataSaverInterface = DataSaverPreferences(ctx)
        // If reading the stored string throws, the raw value is read again with an empty default
        // and passed through the registered String restorer; with no restorer the original error
        // is rethrown, and an empty stored value falls back to "0.0".
        val data = try {
            dataSaver.readData("LocationCompose.rememberAltitude", "0.0")
        } catch (e: Exception) {
            val restore = DataSaverConfig.typeRestoreConverters[String::class.java] ?: throw e
            val saved = dataSaver.readData("LocationCompose.rememberAltitude", "")
            if (saved != "") restore(saved) as String else "0.0"
        }
        DataSaverMutableState(dataSaver, "LocationCompose.rememberAltitude", data, SavePolicy.IMMEDIATELY, true)
    }
    var hasGet by remember { mutableStateOf(false) }
    
    // Remembered without keys, so the helper keeps the justNetwork, pauseAfterSuccess and onChange
    // values from the first composition.
    val helper = remember {
        LocationHelper(
            ctx,
            justNetwork,
            pauseAfterSuccess,
            { rememberAltitude = it.toString() }, // 本地缓存海拔
        ) { loc: Location, lat: Double, lng: Double, address: Address? ->
            
            hasGet = true
            // LocationHelper calls the altitude callback before this one, and only for a nonzero
            // altitude. A fix reporting 12.0 is stored as "12.0" and reads back as 12.0, while a
            // fix reporting 0 gets the last cached value, such as 35.2.
            loc.altitude = rememberAltitude.toDouble() // 使用缓存的海拔
            onChange(loc, lat, lng, address)
        }
    }
    
    // Runs on first composition and again whenever refreshReqMs changes; only a positive value
    // restarts the helper.
    LaunchedEffect(key1 = refreshReqMs) { if (refreshReqMs > 0) helper.onActive() }
    
    // 操作定位
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle, helper) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // With pauseAfterSuccess, resuming no longer restarts updates once any fix has
                    // arrived; otherwise every resume restarts them.
                    if (!(pauseAfterSuccess && hasGet)) helper.onActive()
                }
                Lifecycle.Event.ON_PAUSE -> helper.onDeActive()
                else -> {}
            }
        }
        
        lifecycle.addObserver(observer)
        // The observer is removed before stopping, so leaving composition while resumed sends it
        // no ON_PAUSE, and updates have to be stopped here explicitly.
        onDispose {
            lifecycle.removeObserver(observer)
            helper.onDeActive()
        }
    }
}
