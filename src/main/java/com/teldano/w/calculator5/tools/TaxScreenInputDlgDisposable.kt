/*
 * DisposableEffect result that clears focus through the given FocusManager when the effect is
 * disposed.
 */
package com.teldano.w.calculator5.tools

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.focus.FocusManager

class TaxScreenInputDlgDisposable(private val focusManager: FocusManager) : DisposableEffectResult {
    override fun dispose() {
        focusManager.clearFocus()
    }
}
