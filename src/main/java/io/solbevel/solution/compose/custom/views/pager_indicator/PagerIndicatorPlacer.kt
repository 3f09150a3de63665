/*
 * Places a pager indicator's items and its selection marker, acting as the placement lambda of a
 * layout. Items go in a row or column, shifted along the main axis by an animated offset and
 * centered on the cross axis. The marker sits at the selected item's center and moves toward the
 * neighbour's center as the swipe fraction grows. When the user can scroll and no tween is
 * running, a target item outside the visible extent starts a 150 ms animation of the shared
 * offset, which the next placement pass then reads. The width and height refs are read here, so
 * they must be set before placement.
 */
package io.solbevel.solution.compose.custom.views.pager_indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PagerIndicatorPlacer(
    private val offset: Animatable<Float, AnimationVector1D>,
    private val placeableList: List<Placeable>,
    private val selectPlaceable: Placeable,
    private val isHorizontal: Boolean,
    private val indicatorItemsInfo: IntArray,
    private val userCanScroll: Boolean,
    private val width: Ref.IntRef,
    private val coroutineScope: CoroutineScope,
    private val height: Ref.IntRef,
    private val marginPx: Int,
    private val selectIndex: State<Int>,
    private val offsetPercentWithSelect: State<Float>
) : (Placeable.PlacementScope) -> Unit {


    override fun invoke(
        scope: Placeable.PlacementScope
    ) = with(scope) {

        // Running main-axis position: the first item gets half a margin and every item is followed
        // by a full one; e.g. margin 8 and widths 10 give starts 4, 22 and 40.
        var size = 0

        // Read once so every item and the marker use the same offset snapshot during this pass.
        val offsetValue = offset.value

        placeableList.forEachIndexed { index, placeable ->

            size += if (0 == index) marginPx / 2 else 0

            if (isHorizontal) {
                placeable.placeRelative(
                    offsetValue.roundToInt() + size,
                    (height.element - placeable.height) / 2
                )
                size += placeable.width + marginPx
            } else {
                placeable.placeRelative(
                    (width.element - placeable.width) / 2,
                    offsetValue.roundToInt() + size
                )
                size += placeable.height + marginPx
            }

        }

        // Each indicator occupies three slots in indicatorItemsInfo: start, center, end.
        val x = if (isHorizontal) {
            val currentIndicatorCenter =
                IndicatorsInfo(indicatorItemsInfo).getIndicatorCenter(selectIndex.value)
            val isLeftToRight = offsetPercentWithSelect.value >= 0f
            val startX = currentIndicatorCenter - (selectPlaceable.width / 2)

            // Index times 3 plus 1 is the neighbour's center slot; past either end, getOrElse
            // returns the current center, so the delta is 0 and the marker stays put.
            val nextIndicatorCenter =
                indicatorItemsInfo.getOrElse((selectIndex.value + if (isLeftToRight) 1 else -1) * 3 + 1) { currentIndicatorCenter }
            var indicatorCenterDelta = nextIndicatorCenter - currentIndicatorCenter

            // Negated because the fraction is negative here; e.g. centers 50 and 30 at fraction
            // -0.5 give 20 times -0.5, landing at 40, halfway back.
            if (!isLeftToRight) indicatorCenterDelta = -indicatorCenterDelta

            // Checking isRunning keeps each pass from launching another tween while one is still
            // moving the offset.
            if (userCanScroll && !offset.isRunning) {
                if (offsetPercentWithSelect.value > 0f) {
                    // End slot of the next item, falling back to the selected item's end when the
                    // selection is last.
                    val currentIndicatorEnd =
                        indicatorItemsInfo.getOrElse((selectIndex.value + 1) * 3 + 2) {
                            IndicatorsInfo(indicatorItemsInfo).getIndicatorEnd(selectIndex.value)
                        }

                    // Negative when the item's end plus offset passes the width; e.g. width 100,
                    // offset 0 and end 120 give -20, so the tween targets -20.
                    val delta = width.element - offsetValue - currentIndicatorEnd

                    if (delta < 0f) {
                        coroutineScope.launch {
                            animateOffsetToEnd(offset, offsetValue, delta)
                        }
                    } else {
                        val currentIndicatorStart = IndicatorsInfo(indicatorItemsInfo).getIndicatorStart(
                            selectIndex.value + 1
                        )
                        // True when the next item's start plus offset is below zero, so the offset
                        // is set to show that start at the origin.
                        if (width.element - offsetValue - currentIndicatorStart > width.element) {
                            coroutineScope.launch {
                                animateOffsetToNegativeStart(offset, currentIndicatorStart)
                            }
                        }
                    }
                } else if (offsetPercentWithSelect.value < 0f) {
                    // Start slot of the previous item, falling back to the selected item's start
                    // when the selection is first.
                    val currentIndicatorStart =
                        indicatorItemsInfo.getOrElse((selectIndex.value - 1) * 3) {
                            IndicatorsInfo(indicatorItemsInfo).getIndicatorStart(selectIndex.value)
                        }

                    // Positive when the item's start plus offset is below zero; e.g. offset -50
                    // and start 30 give 20, target -30, putting the start at zero.
                    val indDelta = -offsetValue - currentIndicatorStart

                    if (indDelta > 0f) {
                        coroutineScope.launch {
                            animateOffsetToStart(offset, offsetValue, indDelta)
                        }
                    } else {
                        val currentIndicatorEnd =
                            IndicatorsInfo(indicatorItemsInfo).getIndicatorEnd(
                                selectIndex.value - 1
                            )
                        // True when the previous item's end plus offset passes the width;
                        // targeting width minus end puts that end on the edge.
                        if (-offsetValue - currentIndicatorEnd < -width.element) {
                            coroutineScope.launch {
                                offset.animateTo(
                                    targetValue = (width.element - currentIndicatorEnd).toFloat(),
                                    animationSpec = TweenSpec(150)
                                )
                            }
                        }
                    }
                }
            }



            // Marker start is the current center minus half the marker, plus the fractional center
            // gap, plus the scroll offset; e.g. center 50, marker 10, gap 20, fraction 0.5 and
            // offset 0 give 55.
            val x2 = startX + indicatorCenterDelta * offsetPercentWithSelect.value + offsetValue

            x2.roundToInt()
        } else {
            (width.element - selectPlaceable.width) / 2
        }
        // The vertical branch repeats the horizontal logic with height in place of width; startX
        // holds a y value there.
        val y = if (isHorizontal) {
            (height.element - selectPlaceable.height) / 2
        } else {
            val currentIndicatorCenter =
                IndicatorsInfo(indicatorItemsInfo).getIndicatorCenter(selectIndex.value)
            val isTopToBottom = offsetPercentWithSelect.value >= 0f
            val startX = currentIndicatorCenter - (selectPlaceable.height / 2)

            val nextIndicatorCenter =
                indicatorItemsInfo.getOrElse((selectIndex.value + if (isTopToBottom) 1 else -1) * 3 + 1) { currentIndicatorCenter }
            var indicatorCenterDelta = nextIndicatorCenter - currentIndicatorCenter

            if (!isTopToBottom) indicatorCenterDelta = -indicatorCenterDelta

            // Same guarded auto-scroll as the horizontal case, comparing against the measured
            // height.
            if (userCanScroll && !offset.isRunning) {
                if (offsetPercentWithSelect.value > 0f) {
                    val currentIndicatorEnd =
                        indicatorItemsInfo.getOrElse((selectIndex.value + 1) * 3 + 2) {
                            IndicatorsInfo(indicatorItemsInfo).getIndicatorEnd(selectIndex.value)
                        }

                    val delta = height.element - offsetValue - currentIndicatorEnd

                    if (delta < 0f) {
                        coroutineScope.launch {
                            animateOffsetToEnd(offset, offsetValue, delta)
                        }
                    } else {
                        val currentIndicatorStart = IndicatorsInfo(indicatorItemsInfo).getIndicatorStart(
                            selectIndex.value + 1
                        )
                        if (height.element - offsetValue - currentIndicatorStart > height.element) {
                            coroutineScope.launch {
                                animateOffsetToNegativeStart(offset, currentIndicatorStart)
                            }
                        }
                    }
                } else if (offsetPercentWithSelect.value < 0f) {
                    val currentIndicatorStart =
                        indicatorItemsInfo.getOrElse((selectIndex.value - 1) * 3) {
                            IndicatorsInfo(indicatorItemsInfo).getIndicatorStart(selectIndex.value)
                        }

                    val indDelta = -offsetValue - currentIndicatorStart

                    if (indDelta > 0f) {
                        coroutineScope.launch {
                            animateOffsetToStart(offset, offsetValue, indDelta)
                        }
                    } else {
                        val currentIndicatorEnd =
                            IndicatorsInfo(indicatorItemsInfo).getIndicatorEnd(
                                selectIndex.value - 1
                            )
                        if (-offsetValue - currentIndicatorEnd < -height.element) {
                            coroutineScope.launch {
                                offset.animateTo(
                                    targetValue = (height.element - currentIndicatorEnd).toFloat(),
                                    animationSpec = TweenSpec(150)
                                )
                            }
                        }
                    }
                }
            }

            // Marker top follows the same formula as the horizontal x position.
            val y2 = startX + indicatorCenterDelta * offsetPercentWithSelect.value + offsetValue

            y2.roundToInt()
        }
        // Placed after the items so it is drawn above them.
        selectPlaceable.placeRelative(x, y)
    }
}
