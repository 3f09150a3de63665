/*
 * Holds the views' two star painters in one object. Both are built from StarPainter, which draws a
 * five-pointed star path in a single colour, sized to whatever area it is drawn in.
 */
package io.solbevel.solution.compose.custom.views.res

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** The views' built-in pictures (drawn, no resources): a grey star and a selected (gold) star. */
object Res {
    val starPainter: Painter = StarPainter(Color(0xFFDDDDDD))
    val starSelectPainter: Painter = StarPainter(Color(0xFFFFB800))
}

/** A five-pointed star filling the drawing area. */
class StarPainter(val color: Color) : Painter() {
    /**
     * Having no intrinsic size, the painter takes the size of the area it is drawn in.
     */
    override val intrinsicSize: Size get() = Size.Unspecified

    override fun DrawScope.onDraw() {
        // The star fits the shorter side, centred. Example: a 100x60 area gives r = 30 around (50,
        // 30).
        val r = min(size.width, size.height) / 2
        val cx = size.width / 2
        val cy = size.height / 2
        val path = Path()
        // The ten vertices alternate between the outer points and the inner corners, 36 degrees
        // apart.
        for (i in 0 until 10) {
            // Each inner corner sits at 0.4 of the outer radius.
            val radius = if (i % 2 == 0) r else r * 0.4f
            // Starting at -90 degrees puts the first point straight above the centre, since y
            // grows downward. In the example it lands at (50, 0).
            val angle = Math.toRadians(-90.0 + i * 36.0)
            val x = cx + (radius * cos(angle)).toFloat()
            val y = cy + (radius * sin(angle)).toFloat()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        drawPath(path, color)
    }
}
