/*
 * Constraint block that stretches an element from the parent's start edge to 8 dp before the
 * action reference, centring it vertically in the parent.
 */
package com.teldano.w.weight.searchbar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ActionEndConstraint(
    private val action: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            // Both sizes follow the linked edges, so the element's width shrinks as the action
            // reference grows.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
            start.linkTo(parent.start)
            end.linkTo(action.start, margin = 8.dp)
            centerVerticallyTo(parent)
        }
    }
}
