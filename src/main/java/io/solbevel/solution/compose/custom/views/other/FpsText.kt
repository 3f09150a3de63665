/*
 * Shows a red frame-rate label that a loop tied to the composition refreshes every fifth frame.
 * Frames are counted in one state; on the fifth, the rate and that frame's time are stored and the
 * count restarts.
 */
package io.solbevel.solution.compose.custom.views.other

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import io.solbevel.solution.compose.custom.views.util.rememberMutableStateOf

/**
 * 用来测试帧率的组件
 */
@Composable
fun FpsText(modifier: Modifier = Modifier) {
    val fpsCount = rememberMutableStateOf(0)
    val fps = rememberMutableStateOf(0)

    val lastUpdate = rememberMutableStateOf(0L)

    Text(
        "Fps: ${fps.value}",
        modifier = modifier,
        color = Color.Red,
        style = MaterialTheme.typography.body1
    )

    LaunchedEffect(Unit) {
        while (true) {
            withFrameMillis {
                fpsCount.value += 1
                if (fpsCount.value == 5) {
                    // Five frames over the elapsed milliseconds, scaled to one second: a span of
                    // 83 ms gives 5000 / 83 = 60.
                    fps.value = (5000 / (it - lastUpdate.value)).toInt()
                    lastUpdate.value = it
                    fpsCount.value = 0
                }
            }
        }
    }
}
