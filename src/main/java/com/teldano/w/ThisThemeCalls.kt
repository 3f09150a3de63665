/*
 * Composable accessors returning a ThisTheme's colors and textStyle, as extensions and as plain
 * functions taking the theme.
 */
package com.teldano.w

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

import io.solbevel.solution.compose.composeTheme.FontSizeStyle

// The getter forms some screens call ThisTheme.colors / ThisTheme.textStyle by.

@Composable
fun ThisTheme.getColors(): ThisLightColor = colors

/**
 * The extension above compiles to the same static JVM signature, so this form needs a distinct
 * JvmName.
 */
@Composable
@JvmName("getColorsOf")
fun getColors(theme: ThisTheme): ThisLightColor = theme.colors

@Composable
fun ThisTheme.getTextStyle(): FontSizeStyle = textStyle

@Composable
@JvmName("getTextStyleOf")
fun getTextStyle(theme: ThisTheme): FontSizeStyle = theme.textStyle

@Composable
@JvmName("appSubTextColorOf")
fun appSubTextColor(style: TextStyle): TextStyle = style.appSubTextColor()
