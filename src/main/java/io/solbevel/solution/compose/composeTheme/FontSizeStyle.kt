package io.solbevel.solution.compose.composeTheme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The app's text sizes, each in the theme's black.
 */
class FontSizeStyle(val default: TextStyle) {
    val sp10 = default.copy(fontSize = 10.sp)
    val sp12 = default.copy(fontSize = 12.sp)
    val sp13 = default.copy(fontSize = 13.sp)
    val sp14 = default.copy(fontSize = 14.sp)
    val sp15 = default.copy(fontSize = 15.sp)
    val sp16 = default.copy(fontSize = 16.sp)
    val sp17 = default.copy(fontSize = 17.sp)
    val sp18 = default.copy(fontSize = 18.sp)
    val sp20 = default.copy(fontSize = 20.sp)
}

/**
 * The theme in use. Compose state, so screens that read it redraw when it changes.
 */
object AppThemeSwitcher {
    var currentTheme: AppTheme by mutableStateOf(AppTheme.Light)
}

internal val primaryColorLight = Color(0xFF41AC83)
internal val primaryVariantColorLight = Color(0xFF2E8C68)
internal val surfaceColorLight = Color.White
internal val backgroundColorLight = Color(0xFFF5F5F5)
internal val divideColorLight = Color(0x1FADB2BA)

/** The palette of the current theme: AppThemeHolder.lightColor or darkColor. */
val AppThemeHolder.colorAssets: ColorAsset
    get() = if (AppThemeSwitcher.currentTheme.isDarkTheme()) darkColor else lightColor

val MaterialTheme.colorAssets: ColorAsset get() = AppThemeHolder.colorAssets

private val fontSizeStyles = HashMap<Color, FontSizeStyle>()

/** The text sizes, coloured with the current palette's black. */
val AppThemeHolder.textStyle: FontSizeStyle
    get() = colorAssets.black.let { c -> fontSizeStyles.getOrPut(c) { FontSizeStyle(TextStyle(color = c, fontSize = 14.sp)) } }

val MaterialTheme.textStyle: FontSizeStyle get() = AppThemeHolder.textStyle

@JvmName("textStyleOf")
fun AppThemeHolder.getTextStyle(): FontSizeStyle = textStyle

@JvmName("getTextStyleOf")
fun getTextStyle(theme: MaterialTheme): FontSizeStyle = AppThemeHolder.textStyle

/** The colour as shown in the dark theme: lightness turned over, hue and alpha kept. */
val Color.darkThemeColor: Color
    get() {
        val max = maxOf(red, green, blue)
        val min = minOf(red, green, blue)
        val shift = 1f - max - min
        return Color((red + shift).coerceIn(0f, 1f), (green + shift).coerceIn(0f, 1f), (blue + shift).coerceIn(0f, 1f), alpha)
    }

/** This colour in the current theme: itself in the light theme, [darkThemeColor] in the dark one. */
fun Color.themeAdapter(): Color = if (AppThemeSwitcher.currentTheme.isDarkTheme()) darkThemeColor else this
