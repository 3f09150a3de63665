/*
 * Lets a DisposableEffect clear focus when it leaves composition.
 */
package com.teldano.w.calculator5.tools

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.focus.FocusManager

class BmiInputFocusClear(private val focusManager: FocusManager) :
    DisposableEffectResult {
    override fun dispose() {
        // Passing false means focus is not cleared by force.
        focusManager.clearFocus(false)
    }
}
