/*
 * Tweens an offset Animatable over 150 ms to the height held in an IntRef minus thisEnd.
 */
package io.solbevel.solution.compose.custom.views.pager_indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref

private suspend fun animateOffsetToHeightGap(
    offset: Animatable<Float, AnimationVector1D>,
    height: Ref.IntRef,
    thisEnd: Int
) {
    // The height is read once, when the call starts: height 300 and thisEnd 260 give a target of
    // 40f.
    offset.animateTo(
        targetValue = height.element - thisEnd.toFloat(),
        animationSpec = tween(durationMillis = 150)
    )
}
