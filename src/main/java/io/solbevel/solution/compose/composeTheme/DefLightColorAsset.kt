/*
 * Supplies the light-theme palette as the ColorAsset defaults with nothing changed. Every
 * property, colors and both brushes alike, simply returns the inherited super value. Because each
 * is a getter, any change to a default in ColorAsset shows up here without an edit.
 */
package io.solbevel.solution.compose.composeTheme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object DefLightColorAsset : ColorAsset {
    override val statusBar: Color
        get() = super.statusBar

    override val appBg: Color
        get() = super.appBg

    override val white: Color
        get() = super.white

    override val black: Color
        get() = super.black

    override val appColor: Color
        get() = super.appColor

    /**
     * The brushes come straight from the defaults, whereas the dark asset builds its own
     * gradients.
     */
    override val bgBrush: Brush
        get() = super.bgBrush

    override val appColor2RedBrush: Brush
        get() = super.appColor2RedBrush

    override val appYellow: Color
        get() = super.appYellow

    override val appOrange: Color
        get() = super.appOrange

    override val appRed: Color
        get() = super.appRed

    override val appPartColor: Color
        get() = super.appPartColor

    override val appDivider: Color
        get() = super.appDivider

    override val appLoginBg: Color
        get() = super.appLoginBg

    override val appLoginDivider: Color
        get() = super.appLoginDivider

    override val bgWhite: Color
        get() = super.bgWhite

    override val bgGray: Color
        get() = super.bgGray

    override val txtGray: Color
        get() = super.txtGray

    override val txtGrayLight: Color
        get() = super.txtGrayLight

    override val searchBarBg: Color
        get() = super.searchBarBg

    /**
     * The translucent colors are inherited unchanged, as in the dark asset.
     */
    override val transBlack: Color
        get() = super.transBlack

    override val transWhite: Color
        get() = super.transWhite
}
