package io.solbevel.solution.compose.helper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

@Composable
fun ScreenAdapter(designWidthDp: Float = 375f, content: @Composable () -> Unit) {
    val currentDensity = LocalDensity.current
    val fontScale = currentDensity.fontScale
    val screenWidthPx = LocalContext.current.resources.displayMetrics.widthPixels
    // Pixels per design dp: 1080 px over 375 gives density 2.88, so designWidthDp spans the full
    // screen width.
    val scale = screenWidthPx / designWidthDp
    CompositionLocalProvider(
        LocalDensity provides Density(
            density = scale,
            fontScale = fontScale
        ),
    ) {
        content()
    }
}
