package com.teldano.w.weight.searchbar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Close button constraints for start state.
 * Aligns end edge with background (8.dp margin) and centers vertically.
 *
 * @param background Reference to the background container layout
 */
internal class StartCloseConstraints(
    private val background: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(
        scope: ConstrainScope
    ) {
        // This is identical to EndCloseConstraints, so the close button does not move between the
        // two states.
        scope.end.linkTo(background.end, margin = 8.dp)
        scope.centerVerticallyTo(background)
    }
}
