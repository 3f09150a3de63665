/*
 * Renders an action label as plain Text, callable only within a Row scope.
 */
package com.teldano.w.weight.searchbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.ActionText(
    actionText: String
) {
    Text(
        text = actionText
    )
}
