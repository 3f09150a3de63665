/*
 * Suspends while the Animatable tweens for 150 ms to offsetValue plus start; a start of 0 leaves
 * the target at offsetValue.
 */
package io.solbevel.solution.compose.custom.views.pager_indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec

suspend fun animateOffsetToStartAgain(
    offset: Animatable<Float, AnimationVector1D>,
    offsetValue: Float,
    start: Float
) {
    offset.animateTo(offsetValue + start, TweenSpec(durationMillis = 150))
}
