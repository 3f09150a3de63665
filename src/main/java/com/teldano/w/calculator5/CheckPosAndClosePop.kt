/*
 * Click handler that writes RenderPos.map2checkPos(i) into root.checkPos and then hides the popup
 * by clearing isShowPop.
 */
package com.teldano.w.calculator5

import androidx.compose.runtime.MutableState

class CheckPosAndClosePop(
    private val root: FgtRoot,
    private val i: Int,
    private val isShowPop: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        root.checkPos.value = RenderPos.map2checkPos(i)
        isShowPop.value = false
    }
}
