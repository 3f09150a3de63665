/*
 * Offset callback that does nothing, for gestures whose position is ignored.
 */
package com.teldano.w.calculator5

import androidx.compose.ui.geometry.Offset

object IgnoreOffsetB : (Offset) -> Unit {
    override fun invoke(offset: Offset) {

    }
}
