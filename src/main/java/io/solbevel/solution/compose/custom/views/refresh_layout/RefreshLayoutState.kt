/*
 * Creates a RefreshLayoutState once and keeps it across recompositions.
 */
package io.solbevel.solution.compose.custom.views.refresh_layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberRefreshLayoutState(
    onRefreshListener: (RefreshLayoutState) -> Unit
): RefreshLayoutState {
    // No keys, so a listener passed on later recompositions is ignored.
    return remember {
        RefreshLayoutState(onRefreshListener)
    }
}
