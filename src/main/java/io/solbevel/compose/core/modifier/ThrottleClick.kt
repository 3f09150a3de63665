/*
 * A clickable that drops taps arriving within timeout ms of the last tap that ran.
 */
package io.solbevel.compose.core.modifier

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * A click that ignores further taps for [timeout] ms after one has run.
 */
fun Modifier.throttleClick(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    enable: Boolean = true,
    timeout: Long = 250,
    onClick: () -> Unit
): Modifier = composed {
    // Time of the last accepted tap, held in a remembered array so writing it causes no
    // recomposition. Starting at 0 lets the first tap through.
    val last = remember { longArrayOf(0L) }
    clickable(interactionSource ?: remember { MutableInteractionSource() }, indication, enabled = enable) {
        val now = System.currentTimeMillis()
        if (now - last[0] >= timeout) {
            last[0] = now
            onClick()
        }
    }
}
