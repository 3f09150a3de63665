/*
 * Four DrawScope extensions each draw one straight line along an edge of the draw area: top,
 * bottom, left or right. Insets in Dp shorten the line from each end and are converted to pixels
 * with the scope's density. strokeWidth and pathEffect go straight to drawLine, and every line
 * uses a square cap.
 */
package io.solbevel.compose.core.ex

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 画线
 * @receiver DrawScope
 * @param color Color
 * @param insetStart Dp
 * @param insetEnd Dp
 * @param strokeWidth Float
 * @param pathEffect PathEffect?
 */
fun DrawScope.drawTopSeparator(
    color: Color,
    insetStart: Dp = 0.dp,
    insetEnd: Dp = 0.dp,
    strokeWidth: Float = 0f,
    pathEffect: PathEffect? = null
) {
    // The line runs along y = 0 from insetStart to the width minus insetEnd. For example, a width
    // of 300px with 16px insets gives a line from x 16 to x 284.
    drawLine(
        color = color,
        start = Offset(
            x = insetStart.toPx(),
            y = 0f
        ),
        end = Offset(
            x = size.width - insetEnd.toPx(),
            y = 0f
        ),
        strokeWidth = strokeWidth,
        cap = StrokeCap.Square,
        pathEffect = pathEffect
    )
}

fun DrawScope.drawBottomSeparator(
    color: Color,
    insetStart: Dp = 0.dp,
    insetEnd: Dp = 0.dp,
    strokeWidth: Float = 0f,
    pathEffect: PathEffect? = null
) {
    // This has the same horizontal span as the top line, but at y = size.height, the bottom edge.
    drawLine(
        color = color,
        start = Offset(
            x = insetStart.toPx(),
            y = size.height
        ),
        end = Offset(
            x = size.width - insetEnd.toPx(),
            y = size.height
        ),
        strokeWidth = strokeWidth,
        cap = StrokeCap.Square,
        pathEffect = pathEffect
    )
}

fun DrawScope.drawLeftSeparator(
    color: Color,
    insetStart: Dp = 0.dp,
    insetEnd: Dp = 0.dp,
    strokeWidth: Float = 0f,
    pathEffect: PathEffect? = null
) {
    // This line is vertical at x = 0. Here insetStart trims the top end and insetEnd trims the
    // bottom end.
    drawLine(
        color = color,
        start = Offset(
            x = 0f,
            y = insetStart.toPx()
        ),
        end = Offset(
            x = 0f,
            y = size.height - insetEnd.toPx()
        ),
        strokeWidth = strokeWidth,
        cap = StrokeCap.Square,
        pathEffect = pathEffect
    )
}

fun DrawScope.drawRightSeparator(
    color: Color,
    insetStart: Dp = 0.dp,
    insetEnd: Dp = 0.dp,
    strokeWidth: Float = 0f,
    pathEffect: PathEffect? = null
) {
    // This mirrors the left line at x = size.width. The square cap extends each end by half the
    // stroke width beyond its point.
    drawLine(
        color = color,
        start = Offset(
            x = size.width,
            y = insetStart.toPx()
        ),
        end = Offset(
            x = size.width,
            y = size.height - insetEnd.toPx()
        ),
        strokeWidth = strokeWidth,
        cap = StrokeCap.Square,
        pathEffect = pathEffect
    )
}
