package com.teldano.w.calculator5

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

// Factory for Modifier.composed: pads the content below the status bar.
internal val StatusBarPaddingModifier: @Composable Modifier.() -> Modifier = {
    val insets = LocalWindowInsets.current.statusBars
    padding(
        rememberInsetsPaddingValues(
            insets = insets, applyTop = true
        )
    )
}
