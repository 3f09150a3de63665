/*
 * Draws one tappable row: a label on the left, a right-aligned value that fills the remaining
 * width, then a gray unit suffix. When the value text is blank, a light-gray hint is shown in its
 * place, so the row reads as a placeholder until the caller passes a value. Taps go through a
 * debounced click modifier to the caller's callback.
 */
package com.teldano.w.calculator5.tools

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.teldano.w.H
import com.teldano.w.ThisTheme
import com.teldano.w.colors
import com.teldano.w.textStyle
import io.solbevel.solution.compose.common.debouncedClickable
import io.solbevel.solution.compose.composeTheme.appGray
import io.solbevel.solution.compose.composeTheme.appGrayLight
import io.solbevel.solution.compose.composeTheme.black

@Composable
private fun ThisItem(
    name: String,
    hint: String,
    endUnit: String = "",
    des: String = "",
    onClick: () -> Unit = {})
{
    val context = LocalContext.current
    // The padding comes before and after fillMaxWidth, giving a 15dp outer margin plus a 15dp
    // inner inset; the clickable comes after both, so only the inner area takes taps.
    Row(
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .fillMaxWidth()
            .height(45.dp)
            .padding(horizontal = 15.dp)
            .debouncedClickable {
                onClick()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = name, style = ThisTheme.textStyle.sp14.black())
        // weight(1f) takes all leftover width, which pushes the unit to the far end; the same
        // blank check picks both the text and its black or light-gray style.
        Text(
            text = des.ifBlank { hint },
            modifier = Modifier
                .weight(1f),
            textAlign = TextAlign.End,
            style = if (des.isNotBlank()) ThisTheme.textStyle.sp14.black() else ThisTheme.textStyle.sp14.appGrayLight()
        )
        H(10)
        Text(
            text = endUnit,
            style = ThisTheme.textStyle.sp14.appGray()
        )
    }
}

@Composable
@Preview(showSystemUi = true)
private fun Preview() {
    // Previews the whole screen rather than a single row.
    BmiScreen()
}
