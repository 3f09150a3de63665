/*
 * Receives accelerometer and magnetometer events and smooths each into the helper's stored reading
 * with lowPass. On every event it then rebuilds the rotation matrix and orientation angles from
 * both stored readings and pushes the derived values to whichever callbacks are non-null. The
 * helper owns all the arrays, and this listener only writes into them and reads its rotation,
 * compassInfo and levelInfo. Because both readings are kept, a magnetometer event recomputes
 * orientation with the last accelerometer values.
 */
package io.solbevel.solution.compose.helper

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class AMSensorListener(
    private val helper: AMSensorHelper,
    private val onRotationDegree: ((Float) -> Unit)?,
    private val onAdjustInfo: ((Triple<Float, Float, Float>) -> Unit)?,
    private val onMagnetic: ((Float) -> Unit)?,
    private val onComPassInfo: ((Pair<Float, String>) -> Unit)?,
    private val onLevelInfo: ((Pair<Float, Float>) -> Unit)?
) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return

        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // The event's value array belongs to the framework, so a copy is what gets
                // smoothed.
                helper.lowPass(event.values.clone(), helper.accelerometerReading)

                // Rotation is reported only on accelerometer events, while every other callback
                // below fires on both event types.
                onRotationDegree?.invoke(helper.rotation)
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                helper.lowPass(event.values.clone(), helper.magnetometerReading)
            }
        }

        SensorManager.getRotationMatrix(
            helper.rotationMatrix, null,
            helper.accelerometerReading, helper.magnetometerReading
        )
        SensorManager.getOrientation(helper.rotationMatrix, helper.orientationAngles)

        // getOrientation fills index 0 with azimuth, 1 with pitch and 2 with roll, all in radians.
        // The Triple is therefore (index 1, index 2, index 0) in degrees; for example, 1.5708 rad
        // becomes about 90.
        val adjustation = Math.toDegrees(helper.orientationAngles[1].toDouble()).toFloat()
        val pitch = Math.toDegrees(helper.orientationAngles[2].toDouble()).toFloat()
        val azimuth = Math.toDegrees(helper.orientationAngles[0].toDouble()).toFloat()

        onAdjustInfo?.invoke(Triple(adjustation, pitch, azimuth))

        // Only the x-axis component of the smoothed magnetic reading is passed on.
        onMagnetic?.invoke(helper.magnetometerReading[0])

        onComPassInfo?.invoke(helper.compassInfo)

        onLevelInfo?.invoke(helper.levelInfo)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
