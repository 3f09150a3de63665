package io.solbevel.solution.compose.composeTheme

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb

/**
 * A class which provides status & navigation bar color support for Android Views.
 */
class SystemUiController(private val window: Window) {

    /**
     * Sets the status bar color to [color].
     *
     * If [darkIcons] is `true` then the status bar icons will be changed to be dark, to better
     * show in contrast to a lighter status bar [color]. If you're calling this from a
     * composable, use `!isSystemInDarkTheme()` for this value if you only support light mode,
     * or use `!MaterialTheme.colors.isLight` when supporting both light and dark themes.
     *
     * @param color The color to set.
     * @param darkIcons Whether to use dark icons or not.
     * @param transformColorForLightContent A lambda which will be invoked to transform
     * [color] if dark icons were requested but are not available. Defaults to applying a black
     * scrim.
     */
    @SuppressLint("ObsoleteSdkInt")
    fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5f,
        transformColorForLightContent: (Color) -> Color = BlackScrimmed
    ) {
        // The flag is computed on every API level but only written back from M on.
        val systemUiVisibility = window.decorView.systemUiVisibility
        val newUiVisibility = if (
            darkIcons &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        ) {
            systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Clearing the flag matters so an earlier dark-icon request does not persist once
            // light icons are asked for.
            systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        // Below M the icons stay light, so the bar color is darkened instead to keep them
        // readable.
        val colorToApply = if (darkIcons && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // If we're set to use dark icons, but our android version doesn't allow us to, we
            // transform the color...
            transformColorForLightContent(color)
        } else {
            // ...otherwise, we use the Color as is
            color
        }

        window.statusBarColor = colorToApply.toArgb()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Read-modify-write keeps every other visibility flag, including the navigation bar
            // one, unchanged.
            window.decorView.systemUiVisibility = newUiVisibility
        }
    }

    /**
     * Sets the navigation bar color to [color].
     *
     * If [darkIcons] is `true` then the navigation bar icons will be changed to be dark, to better
     * show in contrast to a lighter navigation bar [color]. If you're calling this from a
     * composable, use `!isSystemInDarkTheme()` for this value if you only support light mode,
     * or use `!MaterialTheme.colors.isLight` when supporting both light and dark themes.
     *
     * Note that dark navigation bar icon support is only used from O, and
     * on earlier API levels [transformColorForLightContent] will be used instead to transform
     * [color]. From Q on, the navigation bar is always made transparent.
     *
     * @param color The color to set.
     * @param darkIcons Whether to use dark icons or not.
     * @param transformColorForLightContent A lambda which will be invoked to transform
     * [color] if dark icons were requested but are not available. Defaults to applying a black
     * scrim.
     */
    @SuppressLint("ObsoleteSdkInt")
    fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5f,
        transformColorForLightContent: (Color) -> Color = BlackScrimmed
    ) {
        val colorToApply =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Q the requested color is ignored, but darkIcons still sets the icon flag
                // below.
                Color.Transparent
            } else if (darkIcons && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // If we're set to use dark icons, but our android version doesn't allow us to, we
                // transform the color...
                transformColorForLightContent(color)
            } else {
                // ...otherwise, we use the Color as is
                color
            }

        // Written before the icon flag. Below O, only this transformed color adapts to darkIcons.
        window.navigationBarColor = colorToApply.toArgb()

        // Navigation bar icon color is only changed from O on. Once min API level is O, this can
        // be simplified to `if (darkIcons)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val systemUiVisibility = window.decorView.systemUiVisibility
            val newUiVisibility = if (
                darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            ) {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                // Clearing restores light icons when a previous call had set them dark.
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }

            window.decorView.systemUiVisibility = newUiVisibility
        }
    }

    /**
     * Whether the system bars should have light or dark icons, and optionally change the color
     * of the system bars.
     *
     * If [darkIcons] is `true` then the icons of the system bar will be changed to be dark,
     * to better show in contrast to a light [color].
     *
     * Dark navigation bar icons are only used from Android O (26), this function will
     * use [transformColorForLightContent] for any API level below 26.
     *
     * @param color The color to set.
     * @param darkIcons Whether to change the color of the system icons to dark. If no value is
     * specified it will use `true` when [color] is light and `false` when [color] is dark.
     * @param transformColorForLightContent A lambda which will be invoked to transform
     * [color] if dark icons were requested but are not available. Defaults to applying a black
     * scrim.
     */
    fun setSystemBarsColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5f,
        transformColorForLightContent: (Color) -> Color = BlackScrimmed
    ) {
        setStatusBarColor(
            color = color,
            darkIcons = darkIcons,
            transformColorForLightContent = transformColorForLightContent
        )

        // Runs after the status bar call, so it reads the visibility value that call wrote and
        // keeps its light-status flag. One darkIcons value drives both bars. The default is true
        // when luminance exceeds 0.5, e.g. white at 1.0.
        setNavigationBarColor(
            color = color,
            darkIcons = darkIcons,
            transformColorForLightContent = transformColorForLightContent
        )
    }
}
