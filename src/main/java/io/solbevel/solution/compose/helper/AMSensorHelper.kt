package io.solbevel.solution.compose.helper

import kotlin.math.atan2

/**
 * Readings of the accelerometer and magnetometer (low-pass filtered by AMSensorListener) and what is
 * derived from them: the screen's rotation, the compass heading and the level's tilt.
 */
class AMSensorHelper(private val alpha: Float = 0.25f) {

    val accelerometerReading = FloatArray(3)
    val magnetometerReading = FloatArray(3)
    val rotationMatrix = FloatArray(9)
    val orientationAngles = FloatArray(3)

    /** output += alpha * (input - output), element by element. */
    fun lowPass(input: FloatArray, output: FloatArray) {
        for (i in output.indices) output[i] = output[i] + alpha * (input[i] - output[i])
    }

    /** The screen's rotation in degrees from gravity (0 upright, 90 turned on its left side). */
    val rotation: Float
        get() = Math.toDegrees(atan2(accelerometerReading[0].toDouble(), accelerometerReading[1].toDouble())).toFloat()

    /** Heading in degrees 0..360 and its direction name. */
    val compassInfo: Pair<Float, String>
        get() {
            val degree = (Math.toDegrees(orientationAngles[0].toDouble()).toFloat() + 360f) % 360f
            val names = arrayOf("北", "东北", "东", "东南", "南", "西南", "西", "西北")
            return degree to names[((degree + 22.5f) / 45f).toInt() % 8]
        }

    /** Tilt in degrees: (pitch, roll). */
    val levelInfo: Pair<Float, Float>
        get() = Math.toDegrees(orientationAngles[1].toDouble()).toFloat() to
                Math.toDegrees(orientationAngles[2].toDouble()).toFloat()
}
