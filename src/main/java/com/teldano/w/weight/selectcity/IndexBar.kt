/*
 * A vertical letter index whose touch handling writes into IndexBarState, so the caller can read
 * selectIndex and isTouchDown. The bar's height is split evenly among the letters.
 */
package com.teldano.w.weight.selectcity

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The letter chosen on the index bar and whether a finger is on it. */
class IndexBarState(val indexes: List<String>) {
    /**
     * Empty until a letter is touched, so no letter is highlighted at first.
     */
    var selectIndex by mutableStateOf("")
    var isTouchDown by mutableStateOf(false)
        internal set
}

/**
 * Keyed on indexes, so a new list yields a new state and the selection is lost. The default is A
 * to Z plus #, 27 entries.
 */
@Composable
fun rememberIndexBarState(indexes: List<String> = ('A'..'Z').map { it.toString() } + "#"): IndexBarState =
    remember(indexes) { IndexBarState(indexes) }

/** A column of index letters: touching or sliding over it selects the letter under the finger. */
@Composable
fun IndexBar(modifier: Modifier = Modifier, state: IndexBarState) {
    Column(
        modifier
            .testTag("IndexBar")
            .pointerInput(state) {
                fun select(y: Float) {
                    // Maps the finger's height to a letter in equal slices, e.g. y = 110 on a 540
                    // px bar with 27 letters gives 110 / 540 * 27 = 5.5, so index 5, F. Points
                    // above or below the bar are clamped to the first or last letter.
                    val i = (y / size.height * state.indexes.size).toInt().coerceIn(0, state.indexes.size - 1)
                    state.selectIndex = state.indexes[i]
                }
                awaitEachGesture {
                    val down = awaitFirstDown()
                    state.isTouchDown = true
                    select(down.position.y)
                    // Follows the fingers until every pointer is up; isTouchDown goes back to
                    // false only after that.
                    do {
                        val event = awaitPointerEvent()
                        event.changes.forEach { if (it.pressed) select(it.position.y) }
                    } while (event.changes.any { it.pressed })
                    state.isTouchDown = false
                }
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        state.indexes.forEach {
            Text(
                it,
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
                fontSize = 11.sp,
                color = if (it == state.selectIndex) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface
            )
        }
    }
}
