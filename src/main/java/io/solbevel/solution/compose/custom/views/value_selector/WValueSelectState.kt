package io.solbevel.solution.compose.custom.views.value_selector

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The same instance survives recompositions; a new one is made only after leaving composition.
 */
@Composable
fun rememberValueSelectState() = remember {
    WValueSelectState()
}
