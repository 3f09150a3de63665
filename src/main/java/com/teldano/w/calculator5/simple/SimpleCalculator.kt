/*
 * An empty composable screen; calling it emits no UI elements.
 */
package com.teldano.w.calculator5.simple

import androidx.compose.runtime.Composable

@Composable
fun SimpleCalculatorScreen() {
}
