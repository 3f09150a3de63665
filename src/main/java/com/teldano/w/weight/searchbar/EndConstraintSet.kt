package com.teldano.w.weight.searchbar

import androidx.constraintlayout.compose.ConstraintSetScope

/**
 * End state constraint set for the search bar animation.
 *
 * Creates references for the background, action, search, input and close
 * elements and constrains each of them.
 */
internal object EndConstraintSet : (ConstraintSetScope) -> Unit {

    override fun invoke(
        scope: ConstraintSetScope
    ) {
        with(scope) {
            // These strings are the IDs that the composables' layoutId modifiers must match. All
            // references are created before any constrain call because background and action point
            // at each other.
            val background = createRefFor("background")
            val action = createRefFor("action")
            val search = createRefFor("search")
            val input = createRefFor("input")
            val close = createRefFor("close")

            constrain(background, ActionEndConstraint(action))
            constrain(action, BackgroundEndConstraint(background))
            constrain(search, BackgroundStartConstraint(background))
            constrain(input, SearchCloseConstraint(search, close, background))
            constrain(close, EndCloseConstraints(background))
        }
    }
}
