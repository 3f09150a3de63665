/*
 * Chainable TextStyle helpers, each returning a modified copy. The colour helpers read the palette
 * when called, so a style built during composition follows the current theme once the composable
 * recomposes. The top-level functions repeat each helper with the style as the first argument.
 * Each extension compiles to a static method with that same signature, so the JvmName annotations
 * keep the two from clashing.
 */
package io.solbevel.solution.compose.composeTheme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Each helper returns a copy; callers use both style.black() and black(style) (the argument is named fontSize).

fun TextStyle.color(color: Color): TextStyle = copy(color = color)
/**
 * sp is a whole size, so 13 gives 13.sp.
 */
fun TextStyle.size(sp: Int): TextStyle = copy(fontSize = sp.sp)
/**
 * weight is a numeric font weight such as 400 or 700, which FontWeight requires to be within
 * 1..1000.
 */
fun TextStyle.weight(weight: Int): TextStyle = copy(fontWeight = FontWeight(weight))
fun TextStyle.bold(): TextStyle = copy(fontWeight = FontWeight.Bold)
/**
 * Uses the palette's black, which differs between light and dark themes. gray() below always uses
 * the fixed Color.Gray.
 */
fun TextStyle.black(): TextStyle = color(AppThemeHolder.colorAssets.black)
fun TextStyle.white(): TextStyle = color(AppThemeHolder.colorAssets.white)
fun TextStyle.appColor(): TextStyle = color(AppThemeHolder.colorAssets.appColor)
fun TextStyle.appRed(): TextStyle = color(AppThemeHolder.colorAssets.appRed)
fun TextStyle.appGray(): TextStyle = color(AppThemeHolder.colorAssets.txtGray)
fun TextStyle.appGrayLight(): TextStyle = color(AppThemeHolder.colorAssets.txtGrayLight)
fun TextStyle.gray(): TextStyle = color(Color.Gray)

@JvmName("colorOf") fun color(fontSize: TextStyle, color: Color) = fontSize.color(color)
@JvmName("sizeOf") fun size(fontSize: TextStyle, sp: Int) = fontSize.size(sp)
@JvmName("weightOf") fun weight(fontSize: TextStyle, weight: Int) = fontSize.weight(weight)
@JvmName("boldOf") fun bold(fontSize: TextStyle) = fontSize.bold()
@JvmName("blackOf") fun black(fontSize: TextStyle) = fontSize.black()
@JvmName("whiteOf") fun white(fontSize: TextStyle) = fontSize.white()
@JvmName("appColorOf") fun appColor(fontSize: TextStyle) = fontSize.appColor()
@JvmName("appRedOf") fun appRed(fontSize: TextStyle) = fontSize.appRed()
@JvmName("appGrayOf") fun appGray(fontSize: TextStyle) = fontSize.appGray()
@JvmName("appGrayLightOf") fun appGrayLight(fontSize: TextStyle) = fontSize.appGrayLight()
@JvmName("grayOf") fun gray(fontSize: TextStyle) = fontSize.gray()
