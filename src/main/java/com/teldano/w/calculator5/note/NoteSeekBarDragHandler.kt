/*
 * Moves a horizontal offset to the pointer's position during a drag.
 */
package com.teldano.w.calculator5.note

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

private class NoteSeekBarDragHandler(
    private val offset: MutableState<Offset>,
    private val withMax: MutableState<Float>
) : ((PointerInputChange, Float) -> Unit) {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        // Ignores dragAmount; x is clamped, e.g. 250 with max 200 becomes 200.
        offset.value = Offset(change.position.x.coerceIn(0f, withMax.value), 0f)
    }
}
