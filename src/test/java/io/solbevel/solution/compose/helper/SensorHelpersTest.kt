/*
 * Covers two sensor paths. The barometer part registers a shadow pressure sensor, composes
 * PressureSensorCompose, and sends one 1013.25 reading to the registered listeners, expecting a
 * single (true, 1013.25) report. The compass part bypasses SensorManager and feeds an
 * AMSensorListener directly with alternating accelerometer and magnetometer events. It reads the
 * heading and direction name from the callback given as the fifth constructor argument.
 */
package io.solbevel.solution.compose.helper

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** The sensor helpers: the barometer screen reports hPa while shown; the compass reads north from level readings. */
@RunWith(RobolectricTestRunner::class)
class SensorHelpersTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun barometerAndCompass() {
        val sm = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE)
        shadowOf(sm).addSensor(pressure)
        val infos = mutableListOf<Pair<Boolean, Float>>()
        rule.setContent { PressureSensorCompose { infos.add(it) } }
        // Lets composition finish so the composable's listener is registered.
        // sendSensorEventToListeners reaches only listeners that are already registered.
        rule.waitForIdle()
        shadowOf(sm).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(pressure).setValues(floatArrayOf(1013.25f)).setTimestamp(1).build()
        )
        assertEquals(listOf(true to 1013.25f), infos)

        // lying flat, the magnetic field pointing north: heading 0 = 北
        val helper = AMSensorHelper()
        var compass: Pair<Float, String>? = null
        val listener = AMSensorListener(helper, null, null, null, { compass = it }, null)
        val acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        // Gravity lying wholly on +z means the device is flat. The field's horizontal part, (0,
        // 30), points along the device's +y axis, which gives heading 0, checked to within 1
        // degree.
        repeat(40) {
            listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(acc).setValues(floatArrayOf(0f, 0f, 9.81f)).setTimestamp(1).build())
            listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(mag).setValues(floatArrayOf(0f, 30f, -40f)).setTimestamp(1).build())
        }
        assertEquals("北", compass!!.second)
        assertEquals(0f, compass!!.first, 1f)
    }
}
