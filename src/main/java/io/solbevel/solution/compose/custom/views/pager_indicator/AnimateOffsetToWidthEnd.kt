/*
 * Suspends while the Animatable tweens for 150 ms to the integer held in the width reference minus
 * thisEnd.
 */
package io.solbevel.solution.compose.custom.views.pager_indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import kotlin.jvm.internal.Ref

suspend fun animateOffsetToWidthEnd(
    offset: Animatable<Float, AnimationVector1D>,
    width: Ref.IntRef,
    thisEnd: Int
) {
    // The reference is read once when the call starts, so width 360 and thisEnd 40 give a fixed
    // target of 320.
    offset.animateTo(width.element.toFloat() - thisEnd, TweenSpec(durationMillis = 150))
}
