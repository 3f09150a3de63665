/*
 * Small helpers for Compose code: keeping a lambda across recompositions, clamping ints or floats
 * into a range, and linear interpolation between floats or between colors.
 */
package io.solbevel.solution.compose.custom.views.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import kotlin.math.max
import kotlin.math.min

/**
 * Keeps the first lambda passed, so later recompositions get that instance and the values it
 * captured then.
 */
@Composable
fun <T : Function<*>> rel(function: T): T {
    return remember { function }
}


/**
 * Clamps number into min..max: midOf(0, 15, 10) gives min(15, 10) = 10, then max(0, 10) = 10; if
 * min exceeds max, min wins.
 */
fun midOf(min: Int, number: Int, max: Int): Int {
    return max(min, min(number, max))
}


fun midOf(min: Float, number: Float, max: Float): Float {
    return max(min, min(number, max))
}


/**
 * 计算颜色的百分比
 *
 * @param startValue 起始颜色
 * @param endValue 结束颜色
 *
 */
fun Float.getPercentageValue(startValue: Color, endValue: Color): Color {
    // Interpolates each channel on its own.
    return Color(
        alpha = this.getPercentageValue(startValue.alpha, endValue.alpha),
        red = this.getPercentageValue(startValue.red, endValue.red),
        green = this.getPercentageValue(startValue.green, endValue.green),
        blue = this.getPercentageValue(startValue.blue, endValue.blue)
    )
}

/**
 * 计算浮点数的百分比
 *
 * @param startValue 起始数
 * @param endValue 结束数
 *
 */
fun Float.getPercentageValue(startValue: Float, endValue: Float): Float {
    // The receiver is the fraction and is not clamped: 0.5f between 0f and 10f gives 5f, and 2f
    // gives 20f.
    return if (startValue == endValue) {
        startValue
    } else startValue + (endValue - startValue) * this
}
