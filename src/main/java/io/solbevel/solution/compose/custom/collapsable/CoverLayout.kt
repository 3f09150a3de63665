/*
 * Stacks a top slot above a bottom slot that fills the rest of the height, and lets the top height
 * change as the bottom is scrolled. Vertical drags on the bottom box travel as nested scroll
 * events to CollapsableScrollConnection, which shares `state` with the measure policy. On each
 * measure pass, the policy records the top's natural height once, then asks `state` for the
 * current top height to size and offset the bottom.
 */
package io.solbevel.solution.compose.custom.collapsable

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

@Composable
fun CoverLayout(
    topContent: @Composable BoxScope.() -> Unit,
    bottomContent: @Composable BoxScope.() -> Unit,
    bottomContentScrolled: State<Boolean> = mutableStateOf(false),
    state: CollapsableLayoutState =  rememberCollapsableLayoutState(),
) {
    // Built once with no remember keys, so later calls keep the first `bottomContentScrolled` and
    // `state` they were given.
    val nestedScrollConnection =
        remember {
            CollapsableScrollConnection(
                bottomContentScrolled, state
            )
        }
    val measurePolicy = object : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            // measure top
            val topPlaceable = measurables[0].measure(constraints)
            // -1 marks the full height as not yet known, so it is recorded only from the first
            // measure and later passes keep it.
            if (state.maxTopHeightPx == -1) state.updateMaxTopHeight(topPlaceable.height)

            // the bottom content gets the height left below the current top height
            val topHeight = state.calcTopHeight()
            // Example: with a maxHeight of 800 and a current top height of 300, the bottom may be
            // at most 500 tall and sits at y 300.
            val bottomContentConstraints = constraints.copy(maxHeight = constraints.maxHeight - topHeight)
            val bottomPlaceable = measurables[1].measure(bottomContentConstraints)
            // The layout always takes the full incoming size, whatever the children measured.
            return layout(constraints.maxWidth, constraints.maxHeight) {
                topPlaceable.placeRelative(0, 0)
                // The bottom is placed after the top, so it draws over any part of the top that
                // reaches below `topHeight`.
                bottomPlaceable.placeRelative(0, topHeight)
            }
        }
    }

    Layout(
        modifier = Modifier.nestedScroll(nestedScrollConnection),
        content = {
            Box(contentAlignment = Alignment.TopStart) {
                topContent()
            }

            Box(
               modifier = Modifier
                   .fillMaxSize()
                   .scrollable(rememberScrollState(), Orientation.Vertical),
               contentAlignment = Alignment.TopStart
           ){
                bottomContent()
            }
        },
        measurePolicy = measurePolicy
    )
}
