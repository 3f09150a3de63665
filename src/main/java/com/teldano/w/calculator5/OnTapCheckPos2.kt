/*
 * Tap handler that ignores the tap offset and sets root.checkPos to 2.
 */
package com.teldano.w.calculator5

import androidx.compose.ui.geometry.Offset

class OnTapCheckPos2(
    private val root: FgtRoot,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        root.checkPos.value = 2
    }
}
