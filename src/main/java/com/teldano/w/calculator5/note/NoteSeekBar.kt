/*
 * Implements a drag-driven horizontal slider. The Box's pointer handler moves a shared offset
 * along x, clamped between 0 and the measured width, and an effect keyed on that offset reports
 * offset divided by width through onProgress. The Canvas writes its width into withMax on each
 * draw, which re-keys the second effect to place the offset at initRate of that width, and that
 * move is then reported too. Drawing layers a light track, an app-colored fill and a thumb.
 */
package com.teldano.w.calculator5.note

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.teldano.w.ThisTheme
import com.teldano.w.colors

// Note seek bar: a horizontal bar that reports progress and draws the current position.
@Composable
internal fun NoteSeekBar(initRate:Float, onProgress:(Float)->Unit){
    var appColor = ThisTheme.colors.appColor
    val shape = RoundedCornerShape(49.dp)
    val density = LocalDensity.current
    val rpx  = with(density){39.dp.toPx()}
    val pointWidthPx = with(density){10.dp.toPx()}
    // Canvas width in px, 0 until the first draw; the drag clamp and the progress ratio both
    // depend on it.
    var withMax = remember{ mutableStateOf(0f)}
    // Only x is used: the raw position in px, from 0 to withMax.
    var offset = remember{ mutableStateOf(Offset.Zero)}

    LaunchedEffect(offset.value) {
        // Nothing to report before the width is measured (0 / 0 would give NaN).
        if (withMax.value > 0f) onProgress(offset.value.x / withMax.value)
    }
    // Re-runs on every width or initRate change and puts the thumb at initRate of the width, so 0.4
    // on a 300px bar puts it at x = 120.
    LaunchedEffect(withMax.value, initRate) {
        offset.value = Offset(withMax.value * initRate, 0f)
    }

    Box(modifier = Modifier
        .fillMaxWidth()
        .height(16.dp)
        .pointerInput(Unit) {
            // Clamps each step to [0, withMax]: on a 300px bar, x 290 dragged +20 gives 300, and x
            // 5 dragged -10 gives 0.
            detectHorizontalDragGestures(onHorizontalDrag = { change, dragAmount -> run {
                offset.value = Offset(
                    if (offset.value.x + dragAmount < 0) 0f else
                        if (withMax.value < offset.value.x + dragAmount) withMax.value else offset.value.x + dragAmount, 0f
                )
                // Marks the pointer change as consumed so other gesture handlers see it as
                // handled.
                change.consume()
            }
            })
        }, contentAlignment = Alignment.TopStart) {

        Canvas(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Writing state during draw re-keys the effect above only when the width actually
            // changes.
            withMax.value = size.width
            // The thumb's left edge travels from 0 to the width minus the thumb width.
            val thumbX = if (size.width > 0f) offset.value.x / size.width * (size.width - pointWidthPx) else 0f

            // The background track fills the middle third of the height across the full width.
            drawRoundRect(
                color = noteLightColor,
                topLeft = Offset(0f, size.height / 3),
                size = Size(
                    size.width,
                    size.height / 3
                ),
                cornerRadius = CornerRadius(rpx, rpx)
            )
            // The fill ends at the thumb's centre: with width 300, a 30px thumb and x 120, thumbX
            // is 108 and the fill is 123 wide.
            drawRoundRect(
                color = appColor,
                topLeft = Offset(0f, size.height / 3),
                size = Size(
                   thumbX + (pointWidthPx / 2),
                    size.height / 3
                ),
                cornerRadius = CornerRadius(rpx, rpx)
            )
            // The thumb spans the full height, so it stands out above and below the track.
            drawRoundRect(color = appColor, topLeft = Offset(thumbX, 0f), size = Size(pointWidthPx, size.height), cornerRadius = CornerRadius(rpx, rpx)
            )
        }
    }
}
