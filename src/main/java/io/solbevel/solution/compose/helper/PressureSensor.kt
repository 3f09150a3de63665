/*
 * Reads the default pressure sensor and passes each reading on through getInfo. init must run
 * first, because it looks up the manager and sensor that onSensorActive and onSensorDeActive use.
 * If no sensor is found, the missing sensor is reported once from init and activation does
 * nothing.
 */
package io.solbevel.solution.compose.helper

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Barometer reader of PressureSensorCompose: getInfo gets (false, 0) when the device has no pressure
 * sensor, else (true, hPa) on each reading while active.
 */
class PressureSensorHelper(private val getInfo: ((Pair<Boolean, Float>) -> Unit)?) : SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null

    fun init(context: Context) {
        // The cast gives null if the service is not a SensorManager, which leaves every later call
        // a no-op.
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PRESSURE)
        if (sensor == null) getInfo?.invoke(false to 0f)
    }

    fun onSensorActive() {
        // Registering only happens when init found a sensor; the UI delay rate is used.
        sensor?.let { sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
    }

    fun onSensorDeActive() {
        // Unregisters this listener from every sensor it is registered for; calling it while
        // inactive has no effect.
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Null events and events from other sensor types are ignored.
        if (event == null || event.sensor.type != Sensor.TYPE_PRESSURE) return
        getInfo?.invoke(true to event.values[0])
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
