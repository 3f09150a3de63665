/*
 * App-wide theme settings in a singleton. These are plain vars, so Compose does not observe
 * changes to them.
 */
package io.solbevel.solution.compose.composeTheme

import androidx.compose.ui.graphics.Color

public object AppThemeHolder {
    var blackTint = false

    var centerTitle = false

    var themeAdapterAuto = false

    var appColor: Color = Color.White
    var appBgColor: Color = Color(0xffF5F5F5)

    var lightColor: ColorAsset = DefLightColorAsset
    var darkColor: ColorAsset = DefDarkColorAsset
}
