package com.teldano.w.weight.searchbar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Show action constraints for start state.
 * Sets the alpha of the action button and centers it vertically with background.
 *
 * @param showAction Boolean flag indicating whether action button should be visible
 * @param background Reference to the background container layout
 */
internal class StartShowActionConstraints(
    private val showAction: Boolean,
    private val background: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(
        scope: ConstrainScope
    ) {
        if (showAction) {
            scope.alpha = 1.0f
            scope.end.linkTo(scope.parent.end)
        } else {
            // When hidden, its start sits on the parent's end, which pushes it past the right
            // edge. It is also made fully transparent.
            scope.start.linkTo(scope.parent.end)
            scope.alpha = 0f
        }
        // This applies in both branches, so only horizontal position and alpha change.
        scope.centerVerticallyTo(background)
    }
}
