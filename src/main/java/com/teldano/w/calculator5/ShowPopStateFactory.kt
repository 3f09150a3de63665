/*
 * Makes a fresh observable Boolean state, starting false, on every call, so each caller holds its
 * own flag.
 */
package com.teldano.w.calculator5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShowPopStateFactory : (() -> MutableState<Boolean>) {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

}
