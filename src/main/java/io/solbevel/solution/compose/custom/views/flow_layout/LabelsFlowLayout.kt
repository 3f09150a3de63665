/*
 * Renders a flow of selectable labels. One LabelsFlowLayoutScope is built per index over a shared
 * LabelsFlowLayoutState, and content runs once per scope inside FlowLayout, which gets the layout
 * parameters unchanged. Selection lives in the state, so content reads and writes it through its
 * scope.
 */
package io.solbevel.solution.compose.custom.views.flow_layout

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import io.solbevel.solution.compose.custom.views.util.SelectMode

@Composable
fun LabelsFlowLayout(
    size: Int,
    modifier: Modifier = Modifier,
    mode: SelectMode = SelectMode.Radio,
    state: LabelsFlowLayoutState = rememberLabelsFlowLayoutState(size, mode),
    orientation: Orientation = Orientation.Horizontal,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    horizontalMargin: Dp = 0.dp,
    verticalMargin: Dp = 0.dp,
    maxLines: Int = Int.MAX_VALUE,
    content: @Composable LabelsFlowLayoutScope.() -> Unit,
) {
    // Scopes are rebuilt only when size or state changes, so a new state instance gets fresh
    // scopes bound to it.
    val scopes = remember(size, state) {
        Array(size) {
            LabelsFlowLayoutScope(state, it)
        }
    }
    FlowLayout(
        modifier = modifier,
        orientation = orientation,
        horizontalAlignment = horizontalAlignment,
        verticalAlignment = verticalAlignment,
        horizontalMargin = horizontalMargin,
        verticalMargin = verticalMargin,
        maxLines = maxLines
    ) {
        for (s in scopes)
            content(s)
    }
}
