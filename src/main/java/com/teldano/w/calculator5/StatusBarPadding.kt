/*
 * Modifier that pads the top by the status bar inset from LocalWindowInsets; composed lets it read
 * that composition local and remember the padding.
 */
package com.teldano.w.calculator5

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

fun Modifier.statusBarPadding(): Modifier = composed {
    this.padding(
        rememberInsetsPaddingValues(
            LocalWindowInsets.current.statusBars,
            applyTop = true
        )
    )
}
