/*
 * Creates a LabelsFlowLayoutState with every entry unselected and keeps it across recompositions.
 * A new size or selectMode replaces it, which drops the current selections.
 */
@file:JvmName("LabelsFlowLayoutStateKt")

package io.solbevel.solution.compose.custom.views.flow_layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import io.solbevel.solution.compose.custom.views.util.SelectMode

@Composable
fun rememberLabelsFlowLayoutState(
    size: Int,
    selectMode: SelectMode
): LabelsFlowLayoutState {
    return remember(
        key1 = size,
        key2 = selectMode
    ) {
        LabelsFlowLayoutState(size, selectMode)
    }
}
