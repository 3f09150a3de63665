package io.solbevel.solution.compose.helper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.Pair

@Composable
fun PressureSensorCompose(getInfo: ((Pair<Boolean, Float>) -> Unit)? = null) {

    val context = LocalContext.current

    // Built and initialised once, since remember has no keys, so a later getInfo is ignored.
    val helper = remember {
        PressureSensorHelper(
            getInfo
        ).apply {
            init(context)
        }
    }


    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle, helper) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    helper.onSensorActive()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    helper.onSensorDeActive()
                }
                else -> {}
            }
        }
        // Adding an observer replays events up to the current state, so an already resumed screen
        // activates the sensor immediately.
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
            helper.onSensorDeActive()
        }
    }


}
