/*
 * Suspends the caller while the Animatable tweens over 150 ms to offsetValue plus end, so
 * offsetValue 40 and end 12 give a target of 52.
 */
package io.solbevel.solution.compose.custom.views.pager_indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec

suspend fun animateOffsetToEnd(
    offset: Animatable<Float, AnimationVector1D>,
    offsetValue: Float,
    end: Float
) {
    offset.animateTo(offsetValue + end, TweenSpec(durationMillis = 150))
}
