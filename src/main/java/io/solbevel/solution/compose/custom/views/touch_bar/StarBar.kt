/*
 * Draws a row or column of star images inside a BasicsProgressBar and turns the bar's float
 * progress into a whole star count. The current progress lives in local state and is seeded from
 * starValue when first composed or when maxStar changes. Drag updates go through onValueChange,
 * which divides by the per-star fraction and rounds. Separately, each star can be tapped to pick
 * its own count directly.
 */
package io.solbevel.solution.compose.custom.views.touch_bar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.solbevel.solution.compose.custom.views.res.Res
import kotlin.math.roundToInt

/**
 * 星级评分条，可拖动或点击选择星级
 *
 * @param maxStar
 * @param starValue
 * @param modifier
 */
@Composable
fun StarBar(
    starValue: Int,
    onStarValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    maxStar: Int = 5,
    starPainter: Painter = Res.starPainter,
    starSelectPainter: Painter = Res.starSelectPainter,
    starSize: Dp = 16.dp,
    margin: Dp = 3.dp,
    orientation: Orientation = Orientation.Horizontal,
    userEnable: Boolean = true,
    onTouchUpEvent: (() -> Unit)? = null,
) {

    //star 与 progress 的比例
    val singleStarPercentage = remember(maxStar) { mutableStateOf(1.0f / maxStar) }
    //当前 starNumber
    val starValueNumber = rememberUpdatedState(starValue)
    //当前 progress
    val progress = remember(maxStar) { mutableStateOf(1f * starValueNumber.value * singleStarPercentage.value) }

    // Remembered with these keys so the lambda handed to the bar is rebuilt only when one of them
    // changes; starValueNumber is rememberUpdatedState, so the comparison below reads the latest
    // starValue.
    val onValueChange: (progressValue: Float) -> Unit =
        remember(progress, singleStarPercentage, starValueNumber, onStarValueChange) {
            {
                // The raw progress is stored even when the rounded count is unchanged, so the bar
                // follows every drag step.
                progress.value = it

                //确定 starView 是否需要改变
                val temp = (progress.value / singleStarPercentage.value).roundToInt()
                //星星数量
                val starNumber = temp
                // With maxStar 5 the fraction is 0.2, so progress 0.53 gives 2.65, which rounds to
                // 3. The callback fires only when that count differs from starValue, not on every
                // drag step.
                if (starNumber != starValueNumber.value) {
                    //通知 star 数值改变
                    onStarValueChange(starNumber)
                }
            }
        }

    // progress.value is the float passed to the bar. The stars below are only its visible content,
    // and their images come from starValue, not from progress.
    BasicsProgressBar(
        progress.value,
        onValueChange = onValueChange,
        modifier = modifier,
        orientation = orientation,
        useEnable = userEnable,
        onTouchUpEvent = onTouchUpEvent,
    ) {

        // Both branches lay out the same stars, stacked along the axis the bar is dragged on.
        if (orientation == Orientation.Horizontal) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Stars(
                    maxStar = maxStar,
                    starValue = starValue,
                    selectPainter = starSelectPainter,
                    starPainter = starPainter,
                    starSize = starSize,
                    margin = margin,
                    userEnable = userEnable,
                    onStarValueChange = onStarValueChange,
                    onTouchUpEvent = onTouchUpEvent
                )
            }
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Stars(
                    maxStar = maxStar,
                    starValue = starValue,
                    selectPainter = starSelectPainter,
                    starPainter = starPainter,
                    starSize = starSize,
                    margin = margin,
                    userEnable = userEnable,
                    onStarValueChange = onStarValueChange,
                    onTouchUpEvent = onTouchUpEvent
                )
            }
        }
    }
}

/**
 * A star is drawn selected when its index is below starValue; starValue 3 selects indices 0, 1 and
 * 2.
 */
@Composable
private fun Stars(
    maxStar: Int,
    starValue: Int,
    selectPainter: Painter,
    starPainter: Painter,
    starSize: Dp,
    margin: Dp,
    userEnable: Boolean,
    onStarValueChange: (Int) -> Unit,
    onTouchUpEvent: (() -> Unit)?,
) {
    repeat(maxStar) { index ->
        val painter = if (starValue > index) selectPainter else starPainter
        var modifier = Modifier.size(starSize)
        // Stars are made clickable only when userEnable is true; otherwise they are plain images.
        if (userEnable) {
            val interactionSource = remember { MutableInteractionSource() }
            // Tapping the star at index 2 reports 3, then runs onTouchUpEvent if one was given.
            val invalidateAction = {
                onStarValueChange(index + 1)
                if (onTouchUpEvent != null) {
                    onTouchUpEvent()
                }
            }

            // indication = null turns off the visual press feedback on each star.
            modifier = modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = invalidateAction,
            )
        }
        Image(painter = painter, contentDescription = "star", modifier = modifier)
        // A spacer goes only between stars, so the length is maxStar × starSize + (maxStar − 1) ×
        // margin; the defaults give 5 × 16 + 4 × 3 = 92dp.
        if (index < maxStar - 1) {
            Spacer(modifier = Modifier.size(margin))
        }
    }
}
