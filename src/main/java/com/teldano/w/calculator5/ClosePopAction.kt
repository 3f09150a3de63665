/*
 * Action that hides the popup by setting the shared isShowPop flag to false.
 */
package com.teldano.w.calculator5

import androidx.compose.runtime.MutableState

class ClosePopAction(
    private val isShowPop: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isShowPop.value = false
    }
}
