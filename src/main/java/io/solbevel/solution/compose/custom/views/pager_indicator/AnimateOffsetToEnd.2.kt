/*
 * Suspends while a 150 ms tween moves the shared offset to offsetValue plus end, so a negative end
 * scrolls items back toward the start.
 */
package io.solbevel.solution.compose.custom.views.pager_indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec

internal suspend fun animateOffsetToEnd(
    offset: Animatable<Float, AnimationVector1D>,
    offsetValue: Float,
    end: Float
) {
    offset.animateTo(
        targetValue = offsetValue + end,
        animationSpec = TweenSpec(150)
    )
}
