/*
 * Holds the selected item index as observable Compose state starting at 0;
 * rememberValueSelectState keeps one instance across recompositions.
 */
package io.solbevel.solution.compose.custom.views.value_selector

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember

@Composable
fun rememberValueSelectState() = remember {
    WValueSelectState()
}

/**
 * 选择器状态：选中项的下标
 */
class WValueSelectState {
    var selectIndex by mutableIntStateOf(0)
}
