/*
 * Suspends while the Animatable tweens for 150 ms to minus thisStart, so thisStart 16 gives -16
 * and thisStart 0 gives 0.
 */
package io.solbevel.solution.compose.custom.views.pager_indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec

suspend fun animateOffsetToNegativeStartAgain(
    offset: Animatable<Float, AnimationVector1D>,
    thisStart: Int
) {
    offset.animateTo(-thisStart.toFloat(), TweenSpec(durationMillis = 150))
}
