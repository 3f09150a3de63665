package io.solbevel.solution.compose.custom.collapsable

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Height of a collapsable top area: from its measured full height (maxTopHeightPx, -1 until
 * measured) down to topCollapsedHeightDp, by the px scrolled so far.
 */
class CollapsableLayoutState(topCollapsedHeightDp: Dp, density: Density) {

    private val minTopHeightPx = with(density) { topCollapsedHeightDp.roundToPx() }

    var maxTopHeightPx by mutableIntStateOf(-1)
        private set

    /** How far the top is collapsed, 0..(max - min) px. */
    var collapsedPx by mutableFloatStateOf(0f)
        private set

    fun updateMaxTopHeight(height: Int) {
        maxTopHeightPx = height
    }

    /** The top's current height in px. */
    fun calcTopHeight(): Int =
        if (maxTopHeightPx == -1) 0 else (maxTopHeightPx - collapsedPx.toInt()).coerceAtLeast(minOf(minTopHeightPx, maxTopHeightPx))

    val topState: TopStates
        get() = when {
            collapsedPx <= 0f -> TopStates.EXPANDED
            calcTopHeight() <= minTopHeightPx -> TopStates.COLLAPSED
            else -> TopStates.SCROLLING
        }

    /** Collapses (delta < 0) or expands (delta > 0) the top by up to delta px; returns the px used. */
    fun dispatch(delta: Float): Float {
        if (maxTopHeightPx == -1) return 0f
        val range = (maxTopHeightPx - minTopHeightPx).coerceAtLeast(0).toFloat()
        val old = collapsedPx
        collapsedPx = (old - delta).coerceIn(0f, range)
        return old - collapsedPx
    }
}

/**
 * Collapses the top before the bottom content scrolls up, and expands it on a downward drag once the
 * bottom content is back at its start (bottomContentScrolled false).
 */
class CollapsableScrollConnection(
    private val bottomContentScrolled: androidx.compose.runtime.State<Boolean>,
    private val state: CollapsableLayoutState
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val y = available.y
        if (y < 0 || (y > 0 && !bottomContentScrolled.value)) return Offset(0f, state.dispatch(y))
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        if (available.y > 0) Offset(0f, state.dispatch(available.y)) else Offset.Zero
}
