/*
 * Wraps mutableStateOf in remember, so the state survives recomposition; value is read only on
 * first composition.
 */
package io.solbevel.solution.compose.custom.views.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun <T> rememberMutableStateOf(value: T): MutableState<T> {
    return remember { mutableStateOf(value) }
}
