/*
 * Tweens the Animatable for 150 ms to offsetValue plus end and suspends until it arrives, so
 * offsetValue 40 and end -8 give 32.
 */
package io.solbevel.solution.compose.custom.views.pager_indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec

suspend fun animateOffsetToEndAgain(
    offset: Animatable<Float, AnimationVector1D>,
    offsetValue: Float,
    end: Float
) {
    offset.animateTo(offsetValue + end, TweenSpec(durationMillis = 150))
}
