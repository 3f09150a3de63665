/*
 * Lays out a row of value selectors, one per string array in valuesList, each given its own state
 * and starting index and an equal share of the width. Two horizontal lines are drawn over the
 * middle of the row.
 */
package io.solbevel.solution.compose.custom.views.value_selector

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.solbevel.solution.compose.custom.views.other.VerticalSpace

/**
 * Shared default line color for WValuesSelector and CenterLines.
 */
val defLineColor = Color(0xffe6e6e6)

/**
 * states and defaultSelectIndexList are indexed by the same positions as valuesList, so each must
 * be at least as long as it. The default index list is all zeros, for example [0, 0, 0] for three
 * arrays.
 */
@ExperimentalFoundationApi
@Composable
fun WValuesSelector(
    valuesList: List<Array<String>>,
    states: List<WValueSelectState>,
    modifier: Modifier = Modifier,
    isLoop: Boolean = false,
    defaultSelectIndexList: List<Int> = remember(valuesList.size) { valuesList.indices.map { 0 } },
    lineColor: Color = defLineColor
) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each selector gets weight 1f, so three columns each take a third of the row.
            repeat(valuesList.size) { index ->

                val ss = remember(valuesList, index) { valuesList[index] }
                val state = remember(states, index) { states[index] }

                WValueSelector(
                    ss,
                    state,
                    Modifier.weight(1f),
                    remember(defaultSelectIndexList, index) { defaultSelectIndexList[index] },
                    isLoop = isLoop
                )

            }

        }

        // CenterLines comes after the Row inside the Box, so its lines are drawn on top of the
        // selectors.
        CenterLines(lineColor)
    }

}

@Composable
fun BoxScope.CenterLines(lineColor: Color = defLineColor) {
    // The Column is centred vertically in the Box. This puts the band formed by the two 1.dp lines
    // at the middle of the selectors.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.Center),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp), color = lineColor
        )

        // The gap between the two lines is 48, which sets the height of the centre band.
        VerticalSpace(48)

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp), color = lineColor
        )
    }
}
