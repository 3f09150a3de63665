/*
 * Suspends while a 150 ms tween moves the offset by start from offsetValue, so a positive start
 * slides items toward the end.
 */
package io.solbevel.solution.compose.custom.views.pager_indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec

internal suspend fun animateOffsetToStart(
    offset: Animatable<Float, AnimationVector1D>,
    offsetValue: Float,
    start: Float
) {
    offset.animateTo(
        targetValue = offsetValue + start,
        animationSpec = TweenSpec(150)
    )
}
