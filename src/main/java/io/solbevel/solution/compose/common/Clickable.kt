package io.solbevel.solution.compose.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * A click that runs at most once per [debounceMs]: taps that follow within the window are dropped.
 */
fun Modifier.debouncedClickable(debounceMs: Long = 500L, onClick: () -> Unit): Modifier = composed {
    val lastClick = remember { longArrayOf(0L) }
    clickable {
        val now = System.currentTimeMillis()
        if (now - lastClick[0] >= debounceMs) {
            lastClick[0] = now
            onClick()
        }
    }
}

/**
 * A click without the ripple.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(remember { MutableInteractionSource() }, null, onClick = onClick)
}
