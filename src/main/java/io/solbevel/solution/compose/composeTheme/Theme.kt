/*
 * Wraps content in MaterialTheme with the given colors, typography and shapes, then replaces
 * LocalDensity so every layout is measured against a fixed 375 dp screen width. The font scale is
 * carried over from the outer density. PreviewTheme wraps content in MaterialTheme with its
 * default values.
 */
package io.solbevel.solution.compose.composeTheme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

private val LightColorPalette = lightColors(
    primary = primaryColorLight,
    primaryVariant = primaryVariantColorLight,
    surface = surfaceColorLight,
    background = backgroundColorLight,
    secondary = divideColorLight
)

@Composable
fun AppTheme(
    theme: AppTheme = AppThemeSwitcher.currentTheme,
    colors: Colors = MaterialTheme.colors,
    typography: Typography = MaterialTheme.typography,
    shapes: Shapes = MaterialTheme.shapes,
    content: @Composable () -> Unit
) {
    // Read from the outer density before it is replaced below, so the current font scale stays in
    // effect.
    val fontScale = LocalDensity.current.fontScale
    // Physical width in pixels; for example, 1080 px gives a density of 1080 / 375 = 2.88, so 375
    // dp maps back to 1080 px.
    val widthPixels = LocalContext.current.resources.displayMetrics.widthPixels

    MaterialTheme(
        colors = colors,
        typography = typography,
        shapes = shapes
    ) {
        // Scale density so that the screen width always spans 375 dp
        CompositionLocalProvider(
            LocalDensity provides Density(widthPixels / 375f, fontScale)
        ) {
            content()
        }
    }
}

@Composable
fun PreviewTheme(
    content: @Composable() () -> Unit
) {
    MaterialTheme(content = content)
}
