/*
 * Full-size placeholder pages. One is a loading overlay with a spinner in the app colour on a
 * background; the other is an empty-state message in grey 14sp text, centered.
 */
package io.solbevel.solution.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import io.solbevel.solution.compose.composeTheme.AppThemeHolder
import io.solbevel.solution.compose.composeTheme.appGray
import io.solbevel.solution.compose.composeTheme.colorAssets
import io.solbevel.solution.compose.composeTheme.textStyle

/**
 * Covers its parent and takes every tap while something loads.
 */
@Composable
fun LoadingPage(modifier: Modifier = Modifier, bg: Color = AppThemeHolder.colorAssets.appBg) {
    // The empty no-ripple click consumes taps, so nothing underneath the overlay can be clicked
    // while it shows.
    Box(modifier.fillMaxSize().background(bg).noRippleClickable { }, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = AppThemeHolder.colorAssets.appColor)
    }
}

/**
 * des falls back to a fixed message when the caller passes none.
 */
@Composable
fun EmptyPage(modifier: Modifier = Modifier, des: String = "暂无数据") {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(des, style = AppThemeHolder.textStyle.sp14.appGray())
    }
}
