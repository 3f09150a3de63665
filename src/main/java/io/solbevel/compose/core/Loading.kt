/*
 * Draws an indeterminate spinner. An infinite transition gives an integer step index. The Canvas
 * then draws lineCount radial lines whose alpha rises toward full, and it turns the whole set by
 * step × degreePerLine about the centre, so the brightest line appears to circle.
 */
package io.solbevel.compose.core

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spinner of [lineCount] lines with rising alpha, stepping round once per [duration] ms.
 */
@Composable
fun Loading(
    modifier: Modifier = Modifier,
    size: Dp = 32.dp,
    duration: Int = 600,
    lineCount: Int = 12,
    lineColor: Color = Color.LightGray
) {
    val infiniteTransition = rememberInfiniteTransition()

    val degreePerLine = 360f / lineCount

    // The step runs from 0 to lineCount-1 rather than to lineCount, which keeps the loop seamless:
    // with 12 lines at 30° each, the last step is 330°, and the restart at 0° is simply the next
    // 30° step.
    val rotate by infiniteTransition.animateValue(
        initialValue = 0,
        targetValue = lineCount - 1,
        typeConverter = Int.VectorConverter,
        infiniteRepeatable(
            animation = tween(
                durationMillis = duration,
                easing = LinearEasing
            )
        )
    )


    Canvas(modifier = modifier.size(size = size), onDraw = {
        val width = this.size.width
        val startOffset = center + Offset(x = width / 4, y = 0f)
        val endOffset = center + Offset(x = width / 2, y = 0f)

        rotate(degrees = rotate * degreePerLine) {
            for (i in 0 until lineCount) {
                // Line i sits i × degreePerLine past the outer turn. Its alpha (i+1)/lineCount
                // runs from 1/12 to 12/12 for 12 lines, and it spans from a quarter to half the
                // width out from the centre.
                rotate(degrees = i * degreePerLine) {
                    drawLine(
                        color = lineColor.copy(alpha = (i + 1).toFloat() / lineCount),
                        start = startOffset,
                        end = endOffset,
                        strokeWidth = width / 16f
                    )
                }
            }
        }
    })
}
