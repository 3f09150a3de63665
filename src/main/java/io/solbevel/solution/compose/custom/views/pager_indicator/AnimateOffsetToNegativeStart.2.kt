/*
 * Suspends while a 150 ms tween moves the offset to minus thisStart, which shifts a point at
 * position thisStart to zero on screen.
 */
package io.solbevel.solution.compose.custom.views.pager_indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec

internal suspend fun animateOffsetToNegativeStart(
    offset: Animatable<Float, AnimationVector1D>,
    thisStart: Int
) {
    offset.animateTo(
        targetValue = -thisStart.toFloat(),
        animationSpec = TweenSpec(150)
    )
}
