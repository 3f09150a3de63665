/*
 * Places an element 8 dp inside the background reference's start edge and centres it vertically on
 * that background, leaving its end and size unconstrained.
 */
package com.teldano.w.weight.searchbar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BackgroundStartConstraint(
    private val background: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            start.linkTo(background.start, margin = 8.dp)
            centerVerticallyTo(background)
        }
    }
}
