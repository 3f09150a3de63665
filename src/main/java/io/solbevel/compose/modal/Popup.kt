/*
 * Floating cards placed at a window position. ClickPositionCheckerBox reports where a tap landed
 * in window pixels, and emoPopup shows a card with its top left at such a point, closing it on any
 * tap outside. Unlike emoDialog, emoPopup shows the modal before returning it.
 */
package io.solbevel.compose.modal

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * A popup card [width] wide whose top left is at [anchor] (window pixels); a tap outside it closes it.
 */
fun View.emoPopup(
    anchor: Offset,
    width: () -> Dp,
    bgColor: @Composable () -> Color = { Color.White },
    content: @Composable (EmoModal) -> Unit
): EmoModal = emoModal {
    // Window position of the full-screen layer. anchor is in window pixels but offset is relative
    // to this box, so the difference is used; e.g. anchor (300, 500) with the layer at (0, 80)
    // places the card at (300, 420).
    val origin = remember { mutableStateOf(Offset.Zero) }
    Box(
        Modifier.fillMaxSize()
            .onGloballyPositioned { origin.value = it.positionInWindow() }
            .pointerInput(Unit) { detectTapGestures { dismiss() } }
    ) {
        // The offset lambda reads origin at placement, so the card moves once the layer's position
        // is known. The empty tap detector takes taps on the card so the outer detector does not
        // dismiss.
        Box(
            Modifier
                .offset { IntOffset((anchor.x - origin.value.x).roundToInt(), (anchor.y - origin.value.y).roundToInt()) }
                .width(width())
                .shadow(4.dp, RoundedCornerShape(8.dp))
                .background(bgColor(), RoundedCornerShape(8.dp))
                .pointerInput(Unit) { detectTapGestures { } }
        ) {
            // Content gets the modal so it can dismiss the popup itself.
            content(this@emoModal)
        }
    }
}.show()

/**
 * A box that hands each tap's position (window pixels) to [onClick].
 */
@Composable
fun ClickPositionCheckerBox(
    modifier: Modifier = Modifier,
    onClick: (Offset) -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Adds the box's window position to the tap's local position, giving the window coordinates
    // that emoPopup takes as anchor. pointerInput is keyed on onClick, so a new callback restarts
    // the detector.
    val origin = remember { mutableStateOf(Offset.Zero) }
    Box(
        modifier
            .onGloballyPositioned { origin.value = it.positionInWindow() }
            .pointerInput(onClick) { detectTapGestures { onClick(origin.value + it) } },
        content = content
    )
}
