/*
 * Draws a small circled close icon that, when tapped, sends an empty string through the optional
 * change callback so the caller can clear its text; nothing happens when the callback is null.
 */
package com.teldano.w.weight.searchbar

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
internal fun ClearIconButton(
    onChange: ((String) -> Unit)?
) {
    val icon: ImageVector = Icons.Default.Close
    val tint: Color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
    // A 20 dp box minus 2 dp padding per side leaves 16 dp, and since modifiers apply in order,
    // the clickable area and the border that follow cover only that inner 16 dp.
    val modifier: Modifier = Modifier
        .size(20.dp)
        .padding(2.dp)
    // Remembered so the same interaction source survives recomposition instead of being recreated
    // on each pass.
    val interactionSource = remember { MutableInteractionSource() }
    // With contentDescription null, accessibility services get no label for this control.
    Icon(
        icon,
        contentDescription = null,
        // clearing the text is done without a ripple indication
        modifier.clickable(
            interactionSource = interactionSource,
            indication = null
        ) { onChange?.invoke("") }
            .border(
                1.dp,
                color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled),
                shape = CircleShape,
            ),
        tint = tint
    )
}
