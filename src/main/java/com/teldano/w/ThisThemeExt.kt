/*
 * Adds palette and text-size accessors to ThisTheme, TextStyle helpers that recolor a style from
 * that palette, and three rounded, debounced text buttons. Colors always resolve to
 * ThisLightColor, while text sizes and button fills come from AppThemeHolder. Each button is a
 * centered Box that is sized, clipped, filled and made clickable, with one Text inside.
 */
package com.teldano.w

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import io.solbevel.solution.compose.common.debouncedClickable
import io.solbevel.solution.compose.composeTheme.AppThemeHolder
import io.solbevel.solution.compose.composeTheme.FontSizeStyle
import io.solbevel.solution.compose.composeTheme.appColor
import io.solbevel.solution.compose.composeTheme.colorAssets
import io.solbevel.solution.compose.composeTheme.textStyle
import io.solbevel.solution.compose.composeTheme.white

// Only a light palette exists, so dark mode uses it as well.
val ThisTheme.colors: ThisLightColor @Composable get() = if (isSystemInDarkTheme()) ThisLightColor else ThisLightColor

/**
 * Delegates straight to AppThemeHolder, so ThisTheme and AppThemeHolder share one size scale.
 */
val ThisTheme.textStyle: FontSizeStyle @Composable get() = AppThemeHolder.textStyle

/**
 * copy keeps every other style attribute and replaces only the color. These helpers must be
 * composable because the colors getter calls isSystemInDarkTheme.
 */
@Composable
fun TextStyle.appSubTextColor(): TextStyle = copy(color = ThisTheme.colors.subTxtColor)

@Composable
fun TextStyle.c99(): TextStyle = copy(color = ThisTheme.colors.c99)

@Composable
fun TextStyle.c66(): TextStyle = copy(color = ThisTheme.colors.c66)

/**
 * The button is 33dp tall and at least 91dp wide, so a longer label widens it while a short one
 * still gets the minimum width.
 */
@Composable
fun AppWhiteBtn(
    des: String,
    click: () -> Unit,
) {
    // clip comes before background so the fill is painted with rounded corners.
    Box(
        modifier = Modifier
            .height(33.dp)
            .defaultMinSize(minWidth = 91.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AppThemeHolder.colorAssets.appColor)
            .debouncedClickable { click() },
        contentAlignment = Alignment.Center
    ) {
        Text(text = des, style = AppThemeHolder.textStyle.sp14.white())
    }
}


/**
 * Uses inverted colors: an appBg fill with appColor text. There is no minimum width, so the width
 * follows the label.
 */
@Composable
fun WhiteAppBtn(
    des: String,
    click: () -> Unit,
) {
    Box(
        modifier = Modifier
            .height(43.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(AppThemeHolder.colorAssets.appBg)
            .debouncedClickable { click() },
        contentAlignment = Alignment.Center
    ) {
        Text(text = des, style = AppThemeHolder.textStyle.sp16.appColor())
    }
}

/**
 * The caller's modifier is chained first, so padding passed in sits outside the 43dp rounded fill.
 */
@Composable
fun AppWhiteBtn(
    modifier: Modifier,
    des: String,
    click: () -> Unit,
) {
    Box(
        modifier = modifier
            .height(43.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(AppThemeHolder.colorAssets.appColor)
            .debouncedClickable { click() },
        contentAlignment = Alignment.Center
    ) {
        Text(text = des, style = AppThemeHolder.textStyle.sp16.white())
    }
}
