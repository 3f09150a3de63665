/*
 * Decoration for a text field that shows the placeholder in the given colour only while the value
 * is empty, then emits the field's inner text.
 */
package com.teldano.w.weight.searchbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun SearchBarInputField(
    value: String,
    placeholder: String,
    color: Color,
    innerTextField: @Composable () -> Unit
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (value.isEmpty()) {
            Text(
                text = placeholder,
                color = color
            )
        }
    }
    // Called outside the Row, so it is a sibling of that row placed by the enclosing layout, not
    // arranged beside the placeholder.
    innerTextField()
}
