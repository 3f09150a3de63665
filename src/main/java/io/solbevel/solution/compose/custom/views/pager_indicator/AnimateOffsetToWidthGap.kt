/*
 * Tweens an offset Animatable over 150 ms to the width held in an IntRef minus thisEnd.
 */
package io.solbevel.solution.compose.custom.views.pager_indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref

private suspend fun animateOffsetToWidthGap(
    offset: Animatable<Float, AnimationVector1D>,
    width: Ref.IntRef,
    thisEnd: Int
) {
    // The width is read once, when the call starts: width 360 and thisEnd 330 give a target of
    // 30f.
    offset.animateTo(
        targetValue = width.element - thisEnd.toFloat(),
        animationSpec = tween(durationMillis = 150)
    )
}
