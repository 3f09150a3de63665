/*
 * Tweens the Animatable for 150 ms to the negated thisStart and suspends until done, so thisStart
 * 24 gives a target of -24.
 */
package io.solbevel.solution.compose.custom.views.pager_indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec

suspend fun animateOffsetToNegativeStart(
    offset: Animatable<Float, AnimationVector1D>,
    thisStart: Int
) {
    offset.animateTo(-thisStart.toFloat(), TweenSpec(durationMillis = 150))
}
