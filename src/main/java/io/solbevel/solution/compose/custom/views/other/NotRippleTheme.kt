/*
 * Supplies a ripple theme with a transparent color and all alphas at zero, so ripples draw
 * nothing.
 */
@file:Suppress("DEPRECATION_ERROR")

package io.solbevel.solution.compose.custom.views.other

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object NotRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor() = Color.Transparent

    /**
     * Every interaction state gets alpha zero.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f)
}
