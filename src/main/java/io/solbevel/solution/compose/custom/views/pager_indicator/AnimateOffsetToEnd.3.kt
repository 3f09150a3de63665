/*
 * Tweens an offset Animatable to offsetValue plus end over 150 ms, suspending until the animation
 * finishes.
 */
package io.solbevel.solution.compose.custom.views.pager_indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun animateOffsetToEnd(
    offset: Animatable<Float, AnimationVector1D>,
    offsetValue: Float,
    end: Float
) {
    // For example, offsetValue 40f and end 12f give a target of 52f.
    offset.animateTo(
        offsetValue + end,
        animationSpec = tween(durationMillis = 150)
    )
}
