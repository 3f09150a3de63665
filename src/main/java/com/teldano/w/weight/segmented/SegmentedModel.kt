/*
 * Describes one segment: its label, value, nullable disabled flag and optional composable icon.
 */
package com.teldano.w.weight.segmented

import androidx.compose.runtime.Composable

data class SegmentedModel(
    val label: String,
    val value: String,
    val disabled: Boolean? = false,
    val icon: @Composable (() -> Unit)? = null,
)
