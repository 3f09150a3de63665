/*
 * Draws a loading placeholder of `rows` bars stacked with gaps equal to the bar height: the first
 * bar is 30% wide, the last 60%, and any in between full width. With animated set, every bar
 * shares one gradient whose end point sweeps horizontally over and over; otherwise the bars use
 * the flat Skeleton.color.
 */
package com.teldano.w.weight.skeleton

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SkeletonParagraph(
    modifier: Modifier = Modifier,
    animated: Boolean = false,
    rows: Int = 3,
    height: Dp = 16.dp,
    brushColorList: List<Color> = Skeleton.brushColorList,
) {
    if (animated) {
        // Holds four times the column width in pixels and is 0 until the first layout, so the
        // sweep has no extent until onSizeChanged writes it and retargets the animation.
        var size by remember { mutableStateOf(0) }
        val transition = rememberInfiniteTransition()
        // Runs from 0 to size over 1400 ms, then jumps back to 0; with a 300 px column the end
        // point travels from 0 to 1200 px on each cycle.
        val gradientWidth by transition.animateFloat(
            initialValue = 0F,
            targetValue = size.toFloat(),
            animationSpec = infiniteRepeatable(
                tween(1400),
                repeatMode = RepeatMode.Restart,
            ),
        )
        // Offsets are pixels from the left edge of whichever bar this brush paints, so all bars
        // sweep in step.
        val brush = Brush.linearGradient(
            brushColorList,
            start = Offset(0f, 0f),
            end = Offset(gradientWidth, 0f),
        )
        Column(
            modifier.onSizeChanged {
                // The shimmer sweeps over four times the measured width
                size = it.width * 4
            },
            verticalArrangement = Arrangement.spacedBy(height),
        ) {
            for (i in 0 until rows) {
                // The order of the cases matters: with rows = 1 the only bar matches 0 first and
                // gets 0.3, rows = 2 gives 0.3 and 0.6, and rows ≤ 0 draws nothing.
                val fraction = when (i) {
                    0 -> 0.3f
                    rows - 1 -> 0.6f
                    else -> 1.0f
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth(fraction)
                        .height(height)
                        .background(brush),
                )
            }
        }
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(height),
        ) {
            for (i in 0 until rows) {
                // This is the same width rule as the animated branch, so switching animated leaves
                // the layout unchanged.
                val fraction = when (i) {
                    0 -> 0.3f
                    rows - 1 -> 0.6f
                    else -> 1.0f
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth(fraction)
                        .height(height)
                        .background(Skeleton.color),
                )
            }
        }
    }
}
