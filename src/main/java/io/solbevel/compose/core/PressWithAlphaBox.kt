/*
 * Wraps content in a Box that dims itself as press and disabled feedback. A remembered interaction
 * source is shared with the throttled click modifier, and the press state it reports drives the
 * alpha.
 */
package io.solbevel.compose.core

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

import io.solbevel.compose.core.modifier.throttleClick

@Composable
fun PressWithAlphaBox(
    modifier: Modifier = Modifier,
    enable: Boolean = true,
    pressAlpha: Float = 0.5f,
    disableAlpha: Float = 0.5f,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // Remembered so the same source survives recomposition; the click modifier emits presses into
    // it, and collectIsPressedAsState reads them back.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    Box(
        Modifier
            .alpha(
                if (!enable) disableAlpha
                else {
                    if (isPressed) pressAlpha else 1.0f
                }
            )
            .let {
                // Without a handler no click modifier is attached, so nothing feeds the source,
                // isPressed stays false and only the disabled alpha can apply. The caller's
                // modifier is appended after the alpha and click.
                if (onClick != null) {
                    // no indication; the alpha change is the press feedback
                    it.throttleClick(
                        interactionSource,
                        null,
                        enable = enable,
                        onClick = onClick
                    )
                } else {
                    it
                }
            }
            .then(modifier), content = content
    )
}
