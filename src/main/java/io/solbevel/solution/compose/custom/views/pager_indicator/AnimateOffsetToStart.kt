/*
 * Tweens the Animatable for 150 ms to offsetValue plus start and suspends until done, so
 * offsetValue 10 and start -6 give 4.
 */
package io.solbevel.solution.compose.custom.views.pager_indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec

suspend fun animateOffsetToStart(
    offset: Animatable<Float, AnimationVector1D>,
    offsetValue: Float,
    start: Float
) {
    offset.animateTo(offsetValue + start, TweenSpec(durationMillis = 150))
}
