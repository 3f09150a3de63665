/*
 * Shared Compose color constants, each given as a 32-bit ARGB literal.
 */
package io.solbevel.solution.compose.custom.views.util

import androidx.compose.ui.graphics.Color

val Color333 = Color(0xFF333333)
val Color999 = Color(0xFF999999)
val ColorF5 = Color(0xFFF5F5F5)
