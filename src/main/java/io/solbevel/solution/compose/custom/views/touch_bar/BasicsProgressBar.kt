package io.solbevel.solution.compose.custom.views.touch_bar

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * A touch bar around content: dragging along orientation reports the finger's position as a progress
 * 0..1 of the bar's length through onValueChange, and onTouchUpEvent when the finger lifts.
 * progress is the caller's current value (the content draws it).
 */
@Composable
fun BasicsProgressBar(
    progress: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    orientation: Orientation = Orientation.Horizontal,
    useEnable: Boolean = true,
    onTouchUpEvent: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val change = rememberUpdatedState(onValueChange)
    val up = rememberUpdatedState(onTouchUpEvent)
    var touch = modifier
    if (useEnable) {
        touch = modifier.pointerInput(orientation) {
            if (orientation == Orientation.Horizontal) {
                detectHorizontalDragGestures(onDragEnd = { up.value?.invoke() }) { c, _ ->
                    change.value((c.position.x / size.width).coerceIn(0f, 1f))
                }
            } else {
                detectVerticalDragGestures(onDragEnd = { up.value?.invoke() }) { c, _ ->
                    change.value((c.position.y / size.height).coerceIn(0f, 1f))
                }
            }
        }
    }
    Box(touch) { content() }
}
