/*
 * Small layout and drawing helpers for Compose screens. H and V reserve a fixed gap in dp, while
 * HS and VS take a weighted share of the space left in a Row or Column. DashV, DashH and DashRect
 * draw inside a Canvas sized only by the caller's modifier, all with a 10-pixel-on, 10-pixel-off
 * dash pattern. DashPreview lays out one vertical and one horizontal dash line in the theme's app
 * color.
 */
package com.teldano.w

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import io.solbevel.solution.compose.composeTheme.AppThemeHolder

@Composable
fun H(number: Int) {
    Box(modifier = Modifier.width(number.dp))
}

@Composable
fun V(number: Int) {
    Box(modifier = Modifier.height(number.dp))
}

@Composable
fun RowScope.HS() = Box(Modifier.weight(1f))

@Composable
fun ColumnScope.VS() = Box(Modifier.weight(1f))


@Composable
fun DashV(modifier: Modifier, color: Color) {
    Canvas(modifier = modifier) {
        // The line runs through the canvas's horizontal center from top to bottom, and with no
        // strokeWidth given it is drawn as a hairline.
        drawLine(
            color = color,
            start = Offset(x = size.center.x, y = 0f),
            end = Offset(x = size.center.x, y = size.height),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
        )
    }
}

@Composable
fun DashH(modifier: Modifier, color: Color) {
    Canvas(modifier = modifier) {
        drawLine(
            color = color,
            start = Offset(x = 0f, y = size.center.y),
            end = Offset(x = size.width, y = size.center.y),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
        )
    }
}

@Composable
fun DashRect(modifier: Modifier, color: Color, corner: Float) {
    // The dash intervals and the 2f width are pixels, not dp, so the dashes look different across
    // screen densities.
    val stroke =
        Stroke(
            width = 2f, pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(10f, 10f), 0f
            )
        )
    Canvas(modifier = modifier) {
        // No size or offset is passed, so the outline follows the full canvas bounds.
        drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(corner), style = stroke
        )
    }
}

@Composable
fun DashPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes before width, so the 10dp margins sit outside the 5dp-wide canvas and the
        // slot is 25dp wide in total.
        DashV(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .height(76.dp)
                .width(5.dp),
            AppThemeHolder.appColor
        )
        DashH(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .width(76.dp)
                .height(5.dp),
            AppThemeHolder.appColor
        )
    }
}
