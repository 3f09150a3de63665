/*
 * Long-press handler that ignores the press position and shows the popup by setting isShowPop to
 * true.
 */
package com.teldano.w.calculator5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class OnLongPressShowPop(
    private val isShowPop: MutableState<Boolean>,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        isShowPop.value = true
    }
}
