/*
 * Light and dark themes with integer codes; nextTheme toggles between the two.
 */
package io.solbevel.solution.compose.composeTheme

enum class AppTheme(val type: Int) {
    Light(0), Dark(1);

    fun isDarkTheme() = this == Dark

    fun nextTheme() =
        when (this) {
            Light -> Dark
            Dark -> Light
        }
}
