/*
 * Suspends while the Animatable tweens for 150 ms to the integer held in the height reference
 * minus thisEnd.
 */
package io.solbevel.solution.compose.custom.views.pager_indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import kotlin.jvm.internal.Ref

suspend fun animateOffsetToHeightEnd(
    offset: Animatable<Float, AnimationVector1D>,
    height: Ref.IntRef,
    thisEnd: Int
) {
    // The reference is read once when the call starts, so height 300 and thisEnd 20 give a fixed
    // target of 280.
    offset.animateTo(height.element.toFloat() - thisEnd, TweenSpec(durationMillis = 150))
}
