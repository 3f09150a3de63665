/*
 * Copies each focus change's isFocused flag into shared mutable state that composables can
 * observe.
 */
package com.teldano.w.weight.searchbar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class FocusStateListener(
    private val focusState: MutableState<Boolean>
) : (FocusState) -> Unit {

    override fun invoke(it: FocusState) {
        focusState.value = it.isFocused
    }
}
