/*
 * Constraint block that pins an element to the parent's end edge, centres it vertically on the
 * background reference and forces it fully opaque.
 */
package com.teldano.w.weight.searchbar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BackgroundEndConstraint(
    private val background: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            alpha = 1f
            end.linkTo(parent.end)
            centerVerticallyTo(background)
        }
    }
}
