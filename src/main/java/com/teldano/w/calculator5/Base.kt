/*
 * Draws fixed-size rounded toggle buttons in the app color: an outlined stroke variant, a
 * borderless solid variant, and a chooser that shows the solid one when checked and the stroke one
 * otherwise. In every variant the checked flag swaps the colors, giving an appColor fill with
 * white text when true and a white fill with appColor text when false. Callers pass width, height
 * and corner as dp and font size as sp.
 */
package com.teldano.w.calculator5

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teldano.w.ThisLightColor
import com.teldano.w.ThisTheme
import com.teldano.w.textStyle
import io.solbevel.solution.compose.common.debouncedClickable
import io.solbevel.solution.compose.composeTheme.AppTheme

val appColor = ThisLightColor.appColor
val lightAppColor = ThisLightColor.appColorLight

@Composable
fun AppStrokeBtn(
    text: String,
    width: Int,
    height: Int,
    checked: Boolean,
    corner: Int = 15,
    fontSize: Int = 14,
    onClick: () -> Unit
) {
    // The corner is used as given, so 0 yields square corners here, unlike the fallback in
    // AppSolidBtn.
    val shape = RoundedCornerShape(corner.dp)
    // Background and border use the same shape as the clip, so when checked the one-dp appColor
    // outline merges into the appColor fill.
    Box(
        modifier = Modifier
            .width(width.dp)
            .height(height.dp)
            .clip(shape)
            .background(if (checked) appColor else Color.White, shape)
            .border(1.dp, appColor, shape)
            .debouncedClickable { onClick() },
        contentAlignment = Alignment.Center
    ) {

        Text(
            text,
            style = ThisTheme.textStyle.default.copy(
                color = if (checked) Color.White else appColor,
                fontSize = fontSize.sp
            )
        )
    }
}

@Composable
fun AppSolidBtn(
    text: String,
    width: Int,
    height: Int,
    checked: Boolean,
    corner: Int = height / 2,
    fontSize: Int = 14,
    onClick: () -> Unit
) {
    // A non-positive corner falls back to a fully rounded end
    val shape = RoundedCornerShape((if (corner > 0) corner else height / 2).dp)
    // With no border, an unchecked solid button is white on white and only its text marks its
    // bounds.
    Box(
        modifier = Modifier
            .width(width.dp)
            .height(height.dp)
            .clip(shape)
            .background(if (checked) appColor else Color.White, shape)
            .debouncedClickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text,
            style = ThisTheme.textStyle.default.copy(
                color = if (checked) Color.White else appColor,
                fontSize = fontSize.sp
            )
        )
    }
}

@Composable
fun AppCheckBtn(
    text: String,
    width: Int,
    height: Int,
    checked: Boolean,
    corner: Int = height / 2,
    fontSize: Int = 14,
    onClick: () -> Unit
) {
    // The corner default of height / 2 (for example 40 gives a 20dp radius) replaces
    // AppStrokeBtn's default of 15, so both branches draw the same pill outline.
    if (checked) AppSolidBtn(
        text,
        width,
        height,
        true,
        corner,
        fontSize,
        onClick
    ) else AppStrokeBtn(
        text,
        width,
        height,
        false,
        corner,
        fontSize,
        onClick
    )
}


@Preview
@Composable
private fun Preview() = AppTheme {
    ComposableSingletonsCalculator5.BaseKt.content()
}
