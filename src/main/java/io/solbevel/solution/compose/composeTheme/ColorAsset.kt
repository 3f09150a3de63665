/*
 * Palette contract in which every colour and gradient has a default getter, so an implementation
 * overrides only the entries it changes. Getters run on each access, so a fresh Brush is built
 * every time one is read.
 */
package io.solbevel.solution.compose.composeTheme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

public interface ColorAsset {
    /**
     * Fades from pale blue at the top to white at the bottom.
     */
    val bgBrush: Brush
        get() = Brush.verticalGradient(
            listOf(Color(0xFFE0EAFF), Color.White)
        )

    // app color
    val appColor: Color get() = Color(0xFFA16CFF)
    val appLoginBg: Color get() = Color(0xFFF7F9FC)
    val appRed: Color get() = Color(0xFFEF5A42)
    val appColor2RedBrush: Brush
        get() = Brush.horizontalGradient(
            listOf(Color(0xFF5961FF), Color(0xFFFFA59C))
        )


    val appYellow: Color get() = Color(0xFFFF9D3B)
    val appOrange: Color get() = Color(0xFFFF8643)
    val txtGray: Color get() = Color(0xFF7F7F7F)
    val txtGrayLight: Color get() = Color(0xFF868686)
    /**
     * Alpha 0x1F and 0x33 give dividers of roughly 12% and 20% opacity.
     */
    val appDivider: Color get() = Color(0x1FADB2BA)
    val appLoginDivider: Color get() = Color(0x33ADB2BA)

    val appBg: Color get() = Color(0xFFFCF5FF)
    val bgWhite: Color get() = Color(0xFFffffff)
    val bgGray: Color get() = Color(0xFFF9F9F9)

    val appPartColor: Color get() = Color(0xFFF8F8F8)


    val searchBarBg: Color get() = Color(0x17868686)


    /**
     * Alpha 0x85 is about 52% opacity, used for translucent overlays.
     */
    val transBlack: Color get() = Color(0x85000000)
    val transWhite: Color get() = Color(0x85ffffff)


    // base color
    val black: Color get() = Color.Black
    val white: Color get() = Color.White
    val statusBar: Color get() = Color.White
}
