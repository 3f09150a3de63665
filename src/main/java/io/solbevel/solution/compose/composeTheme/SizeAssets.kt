/*
 * Holds shared horizontal padding sizes in dp for Compose layouts.
 */
package io.solbevel.solution.compose.composeTheme

import androidx.compose.ui.unit.dp

object SizeAssets {
    val smallHorizontalPadding = 15.dp

    val midHorizontalPadding = 20.dp
}
