/*
 * Shows a loading animation of a sun: a yellow disc inside a light-blue ring, with eight yellow
 * rays. The whole canvas turns a full circle every five seconds and restarts from 0 each cycle.
 * All sizes scale from the canvas width. The drawing is shifted slightly down and right of centre,
 * so the sun also circles a little as it turns.
 */
package com.teldano.w.weight

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

private val innerColor = Color(0xFFFFE346)
private val outColor = Color(0xFFCBD8FF)

@Composable
fun WeatherLoading(modifier: Modifier = Modifier) {

    val rotateAnimate = rememberInfiniteTransition()
    // tween runs 0 to 360 degrees in 5000 ms. With Restart, each loop jumps back to 0, which looks
    // the same as 360.
    val animateRotate by rotateAnimate.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 5000),
            repeatMode = RepeatMode.Restart
        )
    )
    Canvas(modifier = modifier.rotate(animateRotate)) {
        // Example: a 300 px width gives sunRadius 50, ray width 15 and an offset of 10 px on each
        // axis.
        val sunRadius = size.width / 6
        val sunRayW = size.width / 20
        val offset = Offset(size.width / 30f, size.width / 30f)

        // 太阳
        drawCircle(
            color = outColor,
            radius = sunRadius + sunRayW / 2f,
            center = center + offset,
            style = Stroke(sunRayW)
        )
        drawCircle(
            color = innerColor,
            radius = sunRadius,
            center = center + offset,
            style = Fill
        )
        // 太阳光芒
        for (i in 0..7) {
            // The rays sit at 45 degree steps. Each starts at 1.8 × sunRadius from the shifted
            // centre and runs a further 0.6 × sunRadius outward, 90 to 120 px in the example. The
            // round caps add half the stroke width at each end.
            val innerR = sunRadius * 0.6f
            val outR = sunRadius * 1.8f
            val angle = i * 45.0
            val r = Math.toRadians(angle)
            val s = sin(r).toFloat()
            val c = cos(r).toFloat()

            val x1 = size.width / 2 + c * outR + offset.x
            val y1 = size.height / 2 + s * outR + offset.y
            val x2 = c * innerR + x1
            val y2 = s * innerR + y1

            drawLine(
                color = innerColor,
                start = Offset(x1, y1),
                end = Offset(x2, y2),
                strokeWidth = sunRayW,
                cap = StrokeCap.Round
            )
        }
    }
}

@Preview("loading")
@Composable
fun PreviewWeatherLoading() {
    // The preview shows the animation at a 100 dp square.
    WeatherLoading(Modifier.size(100.dp))
}
