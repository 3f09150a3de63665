package io.solbevel.solution.compose.custom

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import kotlinx.coroutines.launch

@Composable
fun <T> WPickerColumn(
    list: List<T>,
    itemHeight: Dp,
    itemWidth: Dp? = null,
    valueState: MutableState<T>,
    renderItem: @Composable (item: T, isActive: Boolean) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()


    val state = rememberLazyListState()

    // Three rows tall: a blank spacer above and below keep the selected item in the middle
    LazyColumn(
        modifier = Modifier.height(3 * itemHeight),
        state = state
    ) {

        item {
            Surface(
                modifier = Modifier.height(itemHeight)
            ) {}
        }

        // Keys come from the list index, so equal items still get distinct keys.
        itemsIndexed(list, { index, _ -> index }) { index, item ->
            Box(
                modifier = Modifier.height(itemHeight)
                    .then(if (itemWidth != null) Modifier.width(itemWidth) else Modifier)
                    .clickable {
                        coroutineScope.launch {
                            // List index i is lazy index i + 1 because of the leading spacer, so
                            // bringing lazy item i to the top puts list item i in the middle row.
                            state.animateScrollToItem(index = index)
                        }
                    }.padding(start = 5.dp, end = 5.dp),
                contentAlignment = Alignment.Center
            ) {
                // Active when the lazy item above this one is the first visible, i.e. this item
                // sits in the middle row.
                renderItem(item, state.firstVisibleItemIndex == index)
            }
        }
        item {
            Surface(
                modifier = Modifier.height(itemHeight)
            ) {}
        }
    }

    if (state.isScrollInProgress) {

        LaunchedEffect(Unit) {
            //TODO 手动停止滚动
        }

        val offset = remember { mutableStateOf(state.firstVisibleItemScrollOffset) }
        val index = remember { mutableStateOf(state.firstVisibleItemIndex) }

        if (state.firstVisibleItemIndex <= index.value && state.firstVisibleItemIndex >= index.value) {
            if (state.firstVisibleItemScrollOffset <= offset.value) {
            } else {

            }
        }

        // When scrolling stops, take the item in the middle as the value and snap to it
        DisposableEffect(Unit) {
            // Runs when isScrollInProgress turns false and this branch leaves composition. The
            // snap below scrolls again only when the row is off its slot (else it would re-snap forever).
            onDispose {
                valueState.value = list[state.firstVisibleItemIndex]
                if (state.firstVisibleItemScrollOffset != 0) coroutineScope.launch {
                    state.animateScrollToItem(index = state.firstVisibleItemIndex)
                }
            }
        }
    }

    // Keyed on Unit, so it scrolls only on first composition; a value not in the list falls back
    // to index 0.
    LaunchedEffect(Unit) {
        var initIndex = 0
        for (i in list.indices) {
            if ((valueState.value == list[i])) {
                initIndex = i
                break
            }
        }
        coroutineScope.launch {
            state.animateScrollToItem(index = initIndex)
        }
    }
}

@Preview
@Composable
private fun PickerPreview() {
    val v = remember { mutableStateOf(0) }
    // 0 is not in 1..60, so the picker starts at 1.
    WPickerColumn((1..60).toList(), 60.dp, 80.dp, valueState = v, renderItem = { t, _ ->

    })

}
