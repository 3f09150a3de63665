/*
 * Draws a dashed line, 1dp wide, from the top-left corner to the bottom-right corner of the draw
 * area in the given colour. On an area of zero height this is a horizontal divider.
 */
package com.teldano.w.unitTrans

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class DividerDrawAction(private val dividerColor: Color): (DrawScope) -> Unit {

    override fun invoke(canvas: DrawScope) {
        canvas.apply {
            drawLine(
                color = dividerColor,
                start = Offset.Zero,
                end = Offset(this.size.width, this.size.height),
                strokeWidth = 1.dp.toPx(),
                pathEffect = PathEffect.dashPathEffect(
                    floatArrayOf(10f, 10f),
                    phase = 0f,
                ),
            )
        }
    }

}
