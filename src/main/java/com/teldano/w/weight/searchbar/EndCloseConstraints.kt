package com.teldano.w.weight.searchbar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Close button constraints for end state.
 * Aligns end edge with background (8.dp margin) and centers vertically.
 *
 * @param background Reference to the background container layout
 */
internal class EndCloseConstraints(
    private val background: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(
        scope: ConstrainScope
    ) {
        // This matches StartCloseConstraints exactly, so the close button keeps the same place
        // against the background in both states.
        scope.end.linkTo(background.end, margin = 8.dp)
        scope.centerVerticallyTo(background)
    }
}
