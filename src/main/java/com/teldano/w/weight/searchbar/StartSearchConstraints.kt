package com.teldano.w.weight.searchbar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints for start state.
 * Half of the available width, starting 8.dp after the search element.
 *
 * @param search Reference to the search layout
 * @param background Reference to the background container layout
 */
internal class StartSearchConstraints(
    private val search: ConstrainedLayoutReference,
    private val background: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(
        scope: ConstrainScope
    ) {
        // Half of the parent's width, so a 360.dp parent gives 180.dp.
        scope.width = Dimension.percent(0.5f)

        // Only the start edge is linked, so the element grows rightward from 8.dp past search's
        // end.
        scope.start.linkTo(search.end, margin = 8.dp)

        scope.centerVerticallyTo(background)
    }
}
