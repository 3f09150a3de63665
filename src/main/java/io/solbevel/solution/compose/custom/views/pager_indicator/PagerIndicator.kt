/*
 * Lays out size indicator items end to end along one axis, half a margin at each end and a full
 * margin between them, then adds the selected marker as one more child. Both flows are collected
 * as state, so a new page offset or index recomposes the content and reruns this measure. The
 * computed item spans, the two size boxes, the remembered Animatable and the coroutine scope all
 * go to PagerIndicatorPlacer, which does the placing.
 */
package io.solbevel.solution.compose.custom.views.pager_indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

/** What the selected marker is composed in: the selected index and how far the pages are dragged from it. */
class PagerIndicatorScope(val selectIndex: Int, val offsetPercentWithSelect: Float)

/**
 * A row (or column) of size indicator items with a marker over the selected one, which slides toward
 * the neighbour as the pages are dragged (parentOffset); wider than its box, the row scrolls so the
 * marker stays in view.
 */
@Composable
fun PagerIndicator(
    size: Int,
    parentOffset: Flow<Float>,
    selectedPosition: Flow<Int>,
    indicatorItem: @Composable (Int) -> Unit,
    selectIndicatorItem: @Composable PagerIndicatorScope.() -> Unit,
    modifier: Modifier = Modifier,
    margin: Dp = 8.dp,
    orientation: Orientation = Orientation.Horizontal,
    userCanScroll: Boolean = true,
) {
    /**
     * With no items nothing is composed.
     */
    if (size <= 0) return
    /**
     * Until the flows emit, the offset reads 0f and the selected index reads 0.
     */
    val offsetPercent = parentOffset.collectAsState(0f)
    val selectIndex = selectedPosition.collectAsState(0)
    /**
     * Remembered so it keeps its value across recompositions; it is handed to the placer.
     */
    val offset = remember { Animatable(0f) }
    val coroutineScope = rememberCoroutineScope()
    val isHorizontal = orientation == Orientation.Horizontal
    Layout(
        modifier = modifier,
        content = {
            repeat(size) { indicatorItem(it) }
            PagerIndicatorScope(selectIndex.value, offsetPercent.value).selectIndicatorItem()
        }
    ) { measurables, constraints ->
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        // Minimum sizes are dropped, so each item is measured at its own size rather than
        // stretched to the box's minimum.
        val placeables = measurables.map { it.measure(childConstraints) }
        val items = placeables.take(size)
        // The marker is composed after the size items, so it is the last measurable.
        val select = placeables.last()
        val marginPx = margin.roundToPx()
        val info = IndicatorsInfo(IntArray(size * 3))
        var pos = marginPx / 2
        // Example: size 3, items 20px long, marginPx 16. Spans are 8..28, 44..64 and 80..100, and
        // pos ends at 116.
        items.forEachIndexed { i, p ->
            val main = if (isHorizontal) p.width else p.height
            info.setData(i, pos, pos + main)
            pos += main + marginPx
        }
        // Removes the trailing half margin. In the example, 116 - 8 gives 108.
        val mainSize = pos - marginPx / 2
        // Takes the marker into account, so a marker taller than the items sets the cross size.
        val crossSize = placeables.maxOf { if (isHorizontal) it.height else it.width }
        // The size is clamped into the constraints and held in an IntRef shared with the placer.
        // layout() uses the value the box holds at this point.
        val width = Ref.IntRef().apply {
            element = (if (isHorizontal) mainSize else crossSize).coerceIn(constraints.minWidth, constraints.maxWidth)
        }
        val height = Ref.IntRef().apply {
            element = (if (isHorizontal) crossSize else mainSize).coerceIn(constraints.minHeight, constraints.maxHeight)
        }
        val placer = PagerIndicatorPlacer(
            offset, items, select, isHorizontal, info.data, userCanScroll, width, coroutineScope, height,
            marginPx, selectIndex, offsetPercent
        )
        layout(width.element, height.element) { placer(this) }
    }
}

