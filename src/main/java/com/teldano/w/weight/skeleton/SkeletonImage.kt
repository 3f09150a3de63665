/*
 * Draws a placeholder box with a centred image icon, filled either with the flat Skeleton.color or
 * with a gradient that sweeps horizontally and restarts every 1400 ms. In the animated case, the
 * box's measured width feeds a state value, and that value is the target of the infinite float
 * animation. The animated float then sets where the gradient ends, so the sweep only starts once
 * the box has been laid out.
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
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged

@Composable
fun SkeletonImage(
    modifier: Modifier = Modifier,
    animated: Boolean = false,
    brushColorList: List<Color> = Skeleton.brushColorList
){
    // Assigned once on each branch, so the caller's modifier is always applied after the
    // background.
    val boxModifier: Modifier
    if (animated){
        val width = remember { mutableStateOf(0) }
        val transition = rememberInfiniteTransition()
        // Before the first size callback the target is 0, so the gradient end stays at 0; for a
        // 100 px box it later runs from 0 to 400 in 1400 ms, then jumps back to 0.
        val shift = transition.animateFloat(
            initialValue = 0f,
            targetValue = width.value.toFloat(),
            animationSpec = infiniteRepeatable(
                tween(1400, 0, LinearEasing),
                RepeatMode.Restart
            )
        )
        val brush = Brush.linearGradient(
            colors = brushColorList,
            start = Offset(0f, 0f),
            end = Offset(shift.value, 0f)
        )
        // The gradient end sweeps up to four times the measured width
        boxModifier = Modifier
            .onSizeChanged { width.value = it.width * 4 }
            .background(brush)
            .then(modifier)
    }
    else{
        // Static fallback with no transition or size tracking.
        boxModifier = Modifier
            .background(Skeleton.color)
            .then(modifier)
    }
    // The icon uses a fixed tint and description whatever the fill is.
    Box(modifier = boxModifier, contentAlignment = Alignment.Center){
        Icon(imageVector = Icons.Default.Image, contentDescription = "SkeletonImage", tint = Skeleton.iconColor)
    }
}
