/*
 * Creates a CollapsableLayoutState for the composition, rebuilt whenever the collapsed top height
 * or the current density changes, so pixel conversions always use the present density.
 */
package io.solbevel.solution.compose.custom.collapsable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun rememberCollapsableLayoutState(
    topCollapsedHeightDp: Dp = 0.dp
): CollapsableLayoutState {
    val density = LocalDensity.current
    return remember(topCollapsedHeightDp, density) {
        CollapsableLayoutState(
            topCollapsedHeightDp = topCollapsedHeightDp, density
        )
    }
}
