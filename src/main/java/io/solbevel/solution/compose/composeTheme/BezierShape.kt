/*
 * Shape with a flat top, straight sides that stop padding pixels short of the bottom, and a bottom
 * edge that bows downward in a quadratic curve.
 */
package io.solbevel.solution.compose.composeTheme

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 *
 * 贝塞尔矩形
 */
internal class BezierShape(private val padding: Float) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // The path starts at the top-left origin. With the control point at bottom centre, the
        // curve's midpoint reaches height minus padding/2, so height 100 and padding 20 give sides
        // ending at 80 and the centre at 90.
        val path = Path().apply {
            lineTo(0f, size.height - padding)
            quadraticBezierTo(
                size.width / 2,
                size.height,
                size.width,
                size.height - padding
            )
            lineTo(size.width, size.height - padding)
            lineTo(size.width, 0f)
            lineTo(0f, 0f)
        }
        return Outline.Generic(path)
    }

    override fun toString(): String {
        return "DiagonalShape"
    }
}
