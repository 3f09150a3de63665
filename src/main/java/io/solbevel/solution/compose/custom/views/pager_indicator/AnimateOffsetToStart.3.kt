/*
 * Tweens an offset Animatable to offsetValue plus start over 150 ms, suspending until the
 * animation finishes.
 */
package io.solbevel.solution.compose.custom.views.pager_indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun animateOffsetToStart(
    offset: Animatable<Float, AnimationVector1D>,
    offsetValue: Float,
    start: Float
) {
    // For example, offsetValue -30f and start 10f give a target of -20f.
    offset.animateTo(
        offsetValue + start,
        animationSpec = tween(durationMillis = 150)
    )
}
