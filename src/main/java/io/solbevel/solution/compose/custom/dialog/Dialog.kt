/*
 * Shows an overlay dialog while visible is true: a full-screen dimmed layer holds the caller's
 * content in a styled column, with an optional progress bar under it. When durationMillis is
 * positive, the bar fills from 0 to 1 over that time and then onDismiss is called, so the caller
 * is expected to set visible to false. Taps on the dim layer dismiss only when outSideDismiss is
 * set, and taps on the content go to onContentTap.
 */
package io.solbevel.solution.compose.custom.dialog

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.delay

@Composable
fun WDialog(
    modifier: Modifier = Modifier,
    visible: Boolean,
    durationMillis: Int = 0,
    position: Alignment = Alignment.TopCenter,
    decorationColor: Color = Color(0x85000000),
    bgColor: Color = Color.Transparent,
    bgShape: Shape = MaterialTheme.shapes.small,
    progressColor: Color = Color(0xFF96FFE7),
    progressBackgroundColor: Color = Color(0xFF27C5A1),
    showProgress: Boolean = false,
    outSideDismiss: Boolean = false, // 外层可点击消失
    onContentTap: () -> Unit = {},
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // Held as state so it can drop to 1 after an auto-dismiss, which makes the bar's reset to 0
    // almost instant; the finished listener then puts it back to durationMillis.
    var duration by WState(durationMillis)

    var progress by WState(0f)
    // The tween reads duration when it is built, so a change to duration only affects the next
    // change of target.
    val progressAnimate by animateFloatAsState(
        targetValue = progress, // 目标进度
        animationSpec = tween(duration, 0, easing = LinearEasing),
        finishedListener = {
            duration = durationMillis
        }
    )

    // Keyed on visible, so the timer restarts each time visible flips; leaving composition cancels
    // the delay and skips onDismiss.
    LaunchedEffect(visible) {
        if (visible.and(durationMillis > 0)) {
            progress = 1f
            // With durationMillis = 3000 the bar runs from 0 to 1 in 3000 ms, and this delay fires
            // onDismiss just as it fills.
            delay(duration.toLong())
            onDismiss()
            duration = 1
            progress = 0f
        } else {
            // Reached when hidden or when durationMillis is 0 or less, so the bar stays empty.
            progress = 0f
        }
    }

    if (visible) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(decorationColor)
                .zIndex(2f)
                .clickable(
                    onClick = {
                        if (outSideDismiss) {
                            onDismiss()
                        }
                    }),
            contentAlignment = position
        ) {
            // With no indication, content taps show no ripple, and this clickable takes the tap
            // before the outer dim layer can.
            Box(
                modifier = Modifier
                    .fillMaxWidth().clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onContentTap
                    ),
                contentAlignment = Alignment.TopStart
            ) {

                // The caller's modifier styles this content column, not the full-screen overlay.
                Column(
                    modifier = modifier.fillMaxWidth().clip(bgShape).background(bgColor).padding(10.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start

                ) {
                    content()

                    if (showProgress) {

                        LinearProgressIndicator(
                            progress = progressAnimate,
                            modifier = Modifier.fillMaxWidth().clip(shape = CircleShape),
                            color = progressColor,
                            backgroundColor = progressBackgroundColor
                        )


                    }


                }

            }
        }
    }
}


/**
 * remember has no keys, so only the first value is kept and later arguments are ignored.
 */
@Composable
fun <T> WState(value: T) = remember { mutableStateOf(value) }
