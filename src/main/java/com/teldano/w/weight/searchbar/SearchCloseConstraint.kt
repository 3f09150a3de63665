/*
 * Constraint block that stretches an element from 8 dp after the search reference's end to 8 dp
 * before the close reference's start, centred vertically on the background.
 */
package com.teldano.w.weight.searchbar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SearchCloseConstraint(
    private val search: ConstrainedLayoutReference,
    private val close: ConstrainedLayoutReference,
    private val background: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            start.linkTo(search.end, margin = 8.dp)
            end.linkTo(close.start, margin = 8.dp)
            // The width is whatever remains between those margins: a 300 dp gap between search and
            // close leaves 300 − 16 = 284 dp.
            width = Dimension.fillToConstraints
            centerVerticallyTo(background)
        }
    }
}
