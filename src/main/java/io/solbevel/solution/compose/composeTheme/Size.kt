/*
 * Exposes SizeAssets through composable extension properties on both AppThemeHolder and
 * MaterialTheme.
 */
package io.solbevel.solution.compose.composeTheme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

val AppThemeHolder.sizeAssets: SizeAssets
    @Composable
    get() = SizeAssets


val MaterialTheme.sizeAssets: SizeAssets
    @Composable
    get() = AppThemeHolder.sizeAssets
