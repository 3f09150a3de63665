/*
 * Stacks a top slot above a bottom slot, with the top's height driven by a CollapsableLayoutState.
 * The top box first takes its natural height; that measured height is reported to the state, and
 * from then on the box is held at the height the state computes. Vertical scrolls in the bottom
 * box pass up through a CollapsableScrollConnection on the column, which shares the same state and
 * the bottomContentScrolled flag.
 */
package io.solbevel.solution.compose.custom.collapsable

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity

@Composable
fun CollapsableLayout(

    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    bottomContentScrolled: State<Boolean> = mutableStateOf(false),
    state: CollapsableLayoutState = rememberCollapsableLayoutState()
) {
    // Keyed on nothing, so the connection built on first composition keeps its original state and
    // flag even if later calls pass different ones.
    val nsc = remember {
        CollapsableScrollConnection(
            bottomContentScrolled = bottomContentScrolled,
            state = state
        )
    }

    // Until the top content has been measured once, let it take its natural height
    val topContentModifier =
        if (state.maxTopHeightPx == -1) {
            Modifier
        } else {
            // Reading the state here ties recomposition to its height values, if they are snapshot
            // state.
            val h = state.calcTopHeight()

            val density = LocalDensity.current
            Modifier.height(with(density) { h.toDp() })
        }

    Column(
        modifier = Modifier
            .nestedScroll(nsc),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .then(topContentModifier)
                .onSizeChanged {
                    // Records a size only while the maximum is still -1, so later sizes from
                    // collapsing don't replace the first natural height.
                    if (state.maxTopHeightPx == -1) {
                        state.updateMaxTopHeight(it.height)
                    }
                },

            contentAlignment = Alignment.TopStart
        ) {
            topContent()
        }

        // Fills the space left below the top box; its scrollable modifier sends deltas through the
        // column's nested scroll connection.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .scrollable(
                    state = rememberScrollState(), orientation = Orientation.Vertical
                ),

            contentAlignment = Alignment.TopStart
        ) {
            bottomContent()
        }
    }


}
