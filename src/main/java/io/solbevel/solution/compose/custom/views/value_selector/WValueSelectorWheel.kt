/*
 * Shows the values in a snapping LazyColumn that is 2 * cacheSize + 1 rows tall, with cacheSize
 * blank rows before and after the values. Three effects keep state.selectIndex in step with the
 * list. One scrolls to the default index, one re-clamps when the number of values changes, and one
 * writes whichever row rests in the middle. Rows are styled by their distance from that middle
 * row. When looping, the list repeats the values 1000 times and starts at the 500th copy.
 */
package io.solbevel.solution.compose.custom.views.value_selector

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs

// 每一行的高度（与 CenterLines 两线的间距相同）
internal const val itemHeightDp = 48

/**
 * These default sizes and colours are public so callers can pass them back in; the default sizes
 * list holds size2 first as the outer one.
 */
val valueSelector_defaultTextSize1 = 16.sp
val valueSelector_defaultTextSize2 = 13.sp
val valueSelector_defaultSelectedTextSize = 18.sp
val valueSelector_defaultTextColor = Color(0xff999999)
val valueSelector_defaultSelectedTextColor = Color(0xff333333)

// (This file is not named WValueSelector.kt: ComposableSingletons.kt already holds that file's
// compiler-made ComposableSingletons\$WValueSelectorKt, the blank rows above and below the values.)

/**
 * 滚轮选择器：cacheSize 行在选中行上下各显示，选中行在中间；state.selectIndex 为选中值的下标
 * @param [textSizes] 未选中文字大小，由外到内
 * @param [textColors] 未选中文字颜色，由外到内
 */
@Composable
fun WValueSelector(
    value: Array<String>,
    state: WValueSelectState,
    modifier: Modifier = Modifier,
    defaultSelectIndex: Int = 0,
    leftContent: String = "",
    rightContent: String = "",
    isLoop: Boolean = false,
    cacheSize: Int = 2,
    textSizes: ArrayList<TextUnit> = arrayListOf(valueSelector_defaultTextSize2, valueSelector_defaultTextSize1),
    selectedTextSize: TextUnit = valueSelector_defaultSelectedTextSize,
    textColors: ArrayList<Color> = arrayListOf(valueSelector_defaultTextColor, valueSelector_defaultTextColor),
    selectedTextColor: Color = valueSelector_defaultSelectedTextColor,
) {
    // 循环时用很长的列表，从中间开始
    val count = if (isLoop && value.isNotEmpty()) value.size * 1000 else value.size
    // Example: 12 values give count 12000 and base 6000. Because base is a whole number of copies,
    // (base + i) % size is i again.
    val base = if (isLoop && value.isNotEmpty()) value.size * 500 else 0
    // The cacheSize leading blank rows are what make this line up. When list index base + i is the
    // first visible row, value item base + i is the middle row.
    val listState = rememberLazyListState(base + defaultSelectIndex.coerceAtLeast(0))
    val itemPx = with(LocalDensity.current) { itemHeightDp.dp.toPx() }

    // 默认值改变（或换了状态）时滚到默认值
    LaunchedEffect(state, defaultSelectIndex) {
        // The index is clamped into the values. With no values it is 0.
        val index = defaultSelectIndex.coerceIn(0, (value.size - 1).coerceAtLeast(0))
        // The index is set before scrolling, so the state is right even before the scroll
        // finishes.
        state.selectIndex = index
        listState.scrollToItem(base + index)
    }
    // 值个数改变时（如 31 日 -> 28 日）选中项不越界，循环时按新个数重新定位到选中项
    LaunchedEffect(value.size) {
        // Without looping, a selection still in range is left alone. Example: going from 31 to 28
        // values moves a selected 30 to 27. When looping, the list is always re-placed, because
        // base now uses the new size.
        if (value.isNotEmpty() && (isLoop || state.selectIndex >= value.size)) {
            state.selectIndex = state.selectIndex.coerceIn(0, value.size - 1)
            listState.scrollToItem(base + state.selectIndex)
        }
    }
    // 停在中间的一行（列表下标）
    val center by remember(listState) {
        // Rounds to the nearer row. Example: with itemPx 144, a scroll offset of 80 is past 72, so
        // the next row counts as centred.
        derivedStateOf { listState.firstVisibleItemIndex + if (listState.firstVisibleItemScrollOffset > itemPx / 2) 1 else 0 }
    }
    // 停在哪一行，哪一行就是选中项
    LaunchedEffect(listState, state, value.size) {
        // Only changes of center reach collect. The modulo maps a list index in any copy back to a
        // value index.
        snapshotFlow { center }
            .collect { if (value.isNotEmpty()) state.selectIndex = (it % value.size).coerceAtMost(value.size - 1) }
    }

    // Example: cacheSize 2 gives 48 * 5 = 240dp, which is the middle row plus two rows on each
    // side.
    LazyColumn(
        modifier = modifier.height((itemHeightDp * (cacheSize * 2 + 1)).dp),
        state = listState,
        flingBehavior = rememberSnapFlingBehavior(listState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // These leading blank rows let the first value scroll into the middle row.
        repeat(cacheSize) { item(content = ComposableSingletons.WValueSelectorKt.lambda1) }
        items(count) { i ->
            val index = if (value.isEmpty()) 0 else i % value.size
            val selected = i == center
            // Rows farther out than cacheSize are clamped to the outermost style.
            val distance = abs(i - center).coerceIn(1, cacheSize.coerceAtLeast(1))
            // Example: with cacheSize 2, a neighbour row gets outer 1 (16sp by default) and a row
            // two away gets outer 0 (13sp). If the list is too short, the selected size and colour
            // are used.
            val outer = cacheSize - distance
            Box(Modifier.fillMaxWidth().height(itemHeightDp.dp), contentAlignment = Alignment.Center) {
                Text(
                    text = leftContent + value[index] + rightContent,
                    fontSize = if (selected) selectedTextSize else textSizes.getOrElse(outer) { selectedTextSize },
                    color = if (selected) selectedTextColor else textColors.getOrElse(outer) { selectedTextColor },
                )
            }
        }
        // These trailing blank rows let the last value reach the middle row.
        repeat(cacheSize) { item(content = ComposableSingletons.WValueSelectorKt.lambda2) }
    }
}
