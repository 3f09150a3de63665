package com.teldano.w.weight.searchbar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints for start state.
 * Constrains start to background with an 8.dp margin, and end to the input start.
 * Centers vertically relative to background.
 *
 * @param background Reference to the background container layout
 * @param input Reference to the input field layout
 */
internal class StartInputConstraints(
    private val background: ConstrainedLayoutReference,
    private val input: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(
        scope: ConstrainScope
    ) {
        // Both horizontal edges are linked. At its default size it centres between 8.dp inside the
        // background's start and the input's start.
        scope.start.linkTo(background.start, margin = 8.dp)
        scope.end.linkTo(input.start)

        scope.centerVerticallyTo(background)
    }
}
