/*
 * Light colour palette implementing ColorAsset; KApplication installs it in AppThemeHolder as
 * lightColor and takes appColor from it.
 */
package com.teldano.w

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import io.solbevel.solution.compose.composeTheme.ColorAsset

object ThisLightColor : ColorAsset {
    /**
     * Members declared with get() build a new Color on each read, while plain vals are created
     * once.
     */
    override val appColor get() = Color(0xFF41AC83)
    val appColorLight get() = Color(0xFFC3E8D6)
    override val appBg get() = Color(0xFFE8F6EF)
    override val bgBrush
        get() = Brush.verticalGradient(
            listOf(
                Color(0xFFE8F6EF),
                Color.White,
            )
        )
    override val txtGray = Color(0xFF5C5656)
    override val white = Color(0xFFFFFFFF)
    val f5 = Color(0xFFF5F5F5)
    val cf1 = Color(0xFFF1F1F1)
    val c66 = Color(0xFF666666)
    val c99 = Color(0xFF999999)
    val subTxtColor = Color(0xFFC6D1E1)
    /**
     * ARGB with alpha 0xCC, about 80 percent opaque white.
     */
    val subTxtWhiteColor = Color(0xCCFFFFFF)
    /**
     * Alpha 0x26, about 15 percent black, for thin separators.
     */
    val divider = Color(0x26000000)
    val drinkPbBg = Color(0xFFE7EDF8)
    val drinkBlue = Color(0xFF499AFF)
    val appBlue = Color(0xFF5A97EC)
    /**
     * Alpha 0x4D, about 30 percent opaque.
     */
    val appBlueTrans: Color = Color(0x4D5D9AEE)

    /**
     * Vertical gradient running from top to bottom through the three colours in order.
     */
    val normalBgBrush = Brush.verticalGradient(listOf(appBlue, appBlueTrans, white))
    val sunnyBgBrush = Brush.verticalGradient(listOf(Color(0xFFFFA57A), Color(0x4DFFA479), Color(0x4DFFA479)))

    val cloudyBgBrush = Brush.verticalGradient(listOf(Color(0xFF5A97EC), Color(0x4D5D9AEE), Color(0xFFF7FAFE)))
}
