/*
 * Acts as a DrawScope lambda that fills one isosceles triangle in a single color, so it can be
 * passed wherever a DrawScope function is expected.
 */
package io.solbevel.compose.modal

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws an upward-pointing triangular arrow whose tip sits at [arrowCenterX] on the top edge.
 */
class ArrowBackgroundDrawer(
    private val backgroundColor: ULong,
    private val arrowCenterX: Float,
    private val arrowWidthPx: Float,
    private val arrowHeightPx: Float
) : (DrawScope) -> Unit {

    override fun invoke(drawBehind: DrawScope) {
        val path = Path()
        path.moveTo(x = arrowCenterX, y = 0f)
        val halfWidth = arrowWidthPx / 2
        // The base corners sit half the width either side of the tip, so a width of 20 with the
        // tip at 50 puts them at x 40 and 60.
        path.lineTo(x = arrowCenterX - halfWidth, y = arrowHeightPx)
        path.lineTo(x = arrowCenterX + halfWidth, y = arrowHeightPx)
        path.close()
        drawBehind.drawPath(
            path = path,
            color = Color(backgroundColor)
        )
    }
}
