/*
 * Provides a color transform that darkens any color by laying the black scrim over it.
 */
package io.solbevel.solution.compose.composeTheme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

internal val BlackScrim = Color(0f, 0f, 0f, 0.2f) // 20% opaque black

internal val BlackScrimmed: (Color) -> Color = { original ->
    BlackScrim.compositeOver(original)
}
