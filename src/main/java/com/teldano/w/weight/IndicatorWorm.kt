/*
 * Draws the active mark of a page indicator as one bar that stretches toward the next page during
 * a swipe. Page slots sit one distance (spacing plus bar width) apart. currentPage plus
 * indicatorProgress gives a fractional position, clamped to the valid pages. Below half progress
 * the right edge grows to the next slot. From half onward the left edge follows the position and
 * the right edge rests on the next slot.
 */
package com.teldano.w.weight

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

@Composable
fun IndicatorWorm(
    pageCount: Int,
    currentPage: Int,
    indicatorProgress: Float,
    activeIndicatorWidth: Dp,
    activeIndicatorHeight: Dp,
    activeColor: Color,
    indicatorShape: Shape,
    spacingPx: Int
) {
    val activeIndicatorWidthPx = with(LocalDensity.current) { activeIndicatorWidth.roundToPx() }
    val activeIndicatorHeightPx = with(LocalDensity.current) { activeIndicatorHeight.roundToPx() }
    val distance = spacingPx + activeIndicatorWidthPx

    // Negative progress (a swipe back) is turned into forward progress from the previous page:
    // -0.3 becomes 0.7.
    val progress = if (indicatorProgress >= 0) {
        indicatorProgress
    } else {
        1 - abs(indicatorProgress)
    }
    // Example: currentPage 2 with progress -0.3 gives offset 1.7, between slots 1 and 2.
    val offset = (indicatorProgress + currentPage).coerceIn(
        0f, (pageCount - 1).toFloat()
    )
    Canvas(Modifier.wrapContentSize()) {
        val paint = Paint()
        paint.color = activeColor

        val maxPageSize = pageCount - 1
        // With progress 0.7 and offset 1.7, left = 1.7 × distance and right = width + 2 ×
        // distance. With progress 0.25 and offset 1.25, left = distance and right = width + 1.5 ×
        // distance.
        val left = if (progress >= 0.5f) {
            distance * offset
        } else {
            distance * floor(offset)
        }
        // The bar is centred vertically on the canvas origin, spanning half the height above and
        // below y = 0.
        val top = -0f + -(activeIndicatorHeightPx / 2f)
        val bottom = activeIndicatorHeightPx / 2f
        // On the last page the offset is clamped, so the bar ends at that slot rather than
        // stretching past it.
        val right = if (offset.toInt() == maxPageSize) {
            activeIndicatorWidthPx + distance * ceil(offset)
        } else if (progress < 0.5f) {
            activeIndicatorWidthPx + distance * floor(offset) + distance * progress * 2
        } else {
            activeIndicatorWidthPx + distance * ceil(offset)
        }

        // Only RectangleShape gets square corners. Any other shape gets a corner radius of half
        // the height, which gives a pill.
        drawContext.canvas.drawRoundRect(
            left,
            top,
            right,
            bottom,
            if (indicatorShape == RectangleShape) 0f else bottom,
            if (indicatorShape == RectangleShape) 0f else bottom,
            paint
        )

    }
}
