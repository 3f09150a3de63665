/*
 * Supplies the dark-theme palette. It takes most ColorAsset defaults and passes them through the
 * darkThemeColor extension, while the two gradients are built here from their own color stops.
 * Every value is a getter, so it is recomputed on each read rather than stored.
 */
package io.solbevel.solution.compose.composeTheme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object DefDarkColorAsset : ColorAsset {
    /**
     * Returned unchanged, unlike most colors below, which pass through darkThemeColor.
     */
    override val statusBar: Color
        get() = super.statusBar

    /**
     * Builds a new vertical Brush on every read, and both stops go through darkThemeColor just
     * like the plain colors.
     */
    override val bgBrush: Brush
        get() = Brush.verticalGradient(
            listOf(Color(0xFFE0EAFF).darkThemeColor, Color.White.darkThemeColor),
        )

    override val appColor2RedBrush: Brush
        get() = Brush.horizontalGradient(
            listOf(Color(0xFF5961FF).darkThemeColor, Color(0xFFFFA59C).darkThemeColor),
        )

    override val appBg: Color get() = super.appBg.darkThemeColor
    override val white: Color get() = super.white.darkThemeColor
    override val black: Color get() = super.black.darkThemeColor
    override val appColor: Color get() = super.appColor.darkThemeColor
    override val appYellow: Color get() = super.appYellow.darkThemeColor
    override val appOrange: Color get() = super.appOrange.darkThemeColor
    override val appRed: Color get() = super.appRed.darkThemeColor
    override val appPartColor: Color get() = super.appPartColor.darkThemeColor
    override val appDivider: Color get() = super.appDivider.darkThemeColor
    override val appLoginBg: Color get() = super.appLoginBg.darkThemeColor
    override val appLoginDivider: Color get() = super.appLoginDivider.darkThemeColor
    override val bgWhite: Color get() = super.bgWhite.darkThemeColor
    override val bgGray: Color get() = super.bgGray.darkThemeColor
    override val txtGray: Color get() = super.txtGray.darkThemeColor
    override val txtGrayLight: Color get() = super.txtGrayLight.darkThemeColor
    override val searchBarBg: Color get() = super.searchBarBg.darkThemeColor
    /**
     * The two translucent colors also keep the inherited value untouched.
     */
    override val transBlack: Color
        get() = super.transBlack
    override val transWhite: Color
        get() = super.transWhite
}
