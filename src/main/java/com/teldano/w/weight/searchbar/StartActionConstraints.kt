package com.teldano.w.weight.searchbar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints for start state that fill the space between the parent start
 * and the action button (8.dp margin), centered vertically in the parent.
 *
 * @param action Reference to the action button layout
 */
internal class StartActionConstraints(
    private val action: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(
        scope: ConstrainScope
    ) {
        // Both sizes come from the linked edges. Width runs from parent start to 8.dp before
        // action's start, and height fills the parent vertically.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints

        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(action.start, margin = 8.dp)
        scope.centerVerticallyTo(scope.parent)
    }
}
