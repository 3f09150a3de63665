package com.teldano.w.calculator5.tools

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * Drawing scope of the BMI scales: the bar is [lHeight] high across the whole width (l = line), split into a
 * left cap, a middle part from [sStart] ([sWidth] wide) and a right part ending at [rEnd]; texts are drawn in
 * [color].
 */
class S(scope: DrawScope, private val color: Color) : DrawScope by scope {
    val width = size.width
    val lStart = 0f
    val lEnd = width
    val lWidth = width
    val lHeight = 10.dp.toPx()
    val sStart = 40.dp.toPx()
    val sWidth = width - 2 * sStart
    val rStart = width - sStart
    val rEnd = width
    val rWidth = width

    val Dp.toPixel: Float get() = toPx()
    /** A plain Float is taken as dp. */
    val Float.toPixel: Float get() = this * density
    val TextUnit.toPixel: Float get() = toPx()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun drawText(x: Float, y: Float, text: String, textSize: TextUnit) = drawText(text, x, y, textSize)

    fun drawText(text: String, x: Float, y: Float, textSize: TextUnit, draw: Boolean = true) {
        if (!draw) return
        paint.color = color.toArgb()
        paint.textSize = textSize.toPx()
        drawIntoCanvas { it.nativeCanvas.drawText(text, x, y + paint.textSize, paint) }
    }

    /** The text with a small arc (tick) over it, marking the scale position [x]. */
    fun drawTextWithArc(text: String, x: Float, y: Float, textSize: TextUnit, draw: Boolean = true) {
        if (!draw) return
        drawArc(color, 180f, 180f, false, Offset(x - 2.dp.toPx(), y - 2.dp.toPx()), Size(4.dp.toPx(), 4.dp.toPx()), style = Stroke(1.dp.toPx()))
        drawText(text, x, y + 2.dp.toPx(), textSize)
    }

    /** A filled triangle pointing from [from] towards [to], [size] wide at its base. */
    fun drawTriangle(from: Offset, to: Offset, size: Float, color: Color) {
        val path = Path().apply {
            moveTo(to.x, to.y)
            lineTo(from.x - size / 2, from.y)
            lineTo(from.x + size / 2, from.y)
            close()
        }
        drawPath(path, color)
    }

    /** A vertical line from [start] down to the bottom of the bar. */
    fun drawLine(color: Color, start: Offset, strokeWidth: Float) =
        drawLine(color, start, Offset(start.x, lHeight), strokeWidth)

    fun drawRoundRect(color: Color, topLeft: Offset, size: Size, radius: Float, fill: Boolean) =
        drawRoundRect(color, topLeft, size, CornerRadius(radius, radius), if (fill) Fill else Stroke(1.dp.toPx()))
}

@Composable
fun MyCanvas(modifier: Modifier, type: String, color: Color, draw: S.() -> Unit) {
    Canvas(modifier.semantics { contentDescription = type }) {
        S(this, color).draw()
    }
}
