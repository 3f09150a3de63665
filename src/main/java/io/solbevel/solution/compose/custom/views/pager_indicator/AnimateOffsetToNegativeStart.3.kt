/*
 * Tweens an offset Animatable over 150 ms to the negation of thisStart, suspending until the
 * animation finishes.
 */
package io.solbevel.solution.compose.custom.views.pager_indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun animateOffsetToNegativeStart(
    offset: Animatable<Float, AnimationVector1D>,
    thisStart: Int
) {
    // For example, thisStart 24 gives a target of -24f.
    offset.animateTo(
        targetValue = -thisStart.toFloat(),
        animationSpec = tween(durationMillis = 150)
    )
}
