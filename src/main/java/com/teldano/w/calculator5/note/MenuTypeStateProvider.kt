/*
 * Each call creates a fresh Compose integer state starting at 0.
 */
package com.teldano.w.calculator5.note

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object MenuTypeStateProvider : (() -> MutableState<Int>) {
    override fun invoke() = mutableStateOf(0)
}
