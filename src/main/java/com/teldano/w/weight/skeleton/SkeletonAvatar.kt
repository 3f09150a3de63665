/*
 * Draws a 40dp circular placeholder avatar, with the caller's modifier appended last. When
 * animated, a linear gradient of brushColorList sweeps horizontally. The gradient's end point
 * moves from 0 to four times the measured width every 1400 ms, then restarts. When not animated,
 * the circle is filled with plain Skeleton.color.
 */
package com.teldano.w.weight.skeleton

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@Composable
fun SkeletonAvatar(
    modifier: Modifier = Modifier,
    animated: Boolean = false,
    brushColorList: List<Color> = Skeleton.brushColorList
) {
    val size = 40.dp

    if (animated) {
        // Width starts at 0, so the animation target is 0 until the first size report. For
        // example, a 40dp box at density 2 is 80px, giving a 320px target.
        val width = remember {
            mutableStateOf(0)
        }
        // 动画
        val transition = rememberInfiniteTransition()

        // Reading width.value here makes this call recompose with the new target once the size is
        // known.
        val animateFloat = transition.animateFloat(
            initialValue = 0f,
            targetValue = width.value.toFloat(),
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = (4 * 350), easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            )
        )

        val brush = Brush.linearGradient(
            brushColorList,
            start = Offset(0f, 0f),
            end = Offset(animateFloat.value, 0f),
        )

        // Keying on the state object keeps the same lambda instance across recompositions.
        val onSizeChanged = remember(width) {
            { it: IntSize ->
                width.value = 4 * it.width
            }
        }

        // The caller's modifier comes after the fixed size, clip and background, so it acts on the
        // already clipped circle.
        Box(
            modifier = Modifier
                .size(size)
                .onSizeChanged(onSizeChanged)
                .clip(CircleShape)
                .background(brush)
                .then(modifier)
        )

    } else {
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(color = Skeleton.color)
                .then(modifier)
        )

    }
}
