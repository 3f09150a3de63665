/*
 * Provides a numeric code input: VerificationCodeField keeps the typed string, draws one cell per
 * digit through caller-supplied item lambdas, and lays an invisible BasicTextField over that row
 * to take keyboard input. The three item composables are ready-made cell styles: a square outline,
 * a filled circle, and a dot with a divider. Each cell is told its character and whether it is
 * focused, and the focused cell is the one at index content.length, so the highlight moves to the
 * next empty position. inputCallback receives only changes that pass the length and digit check.
 */
package io.solbevel.solution.compose.custom

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.solbevel.solution.compose.composeTheme.colorAssets

@Composable
fun RowScope.SimpleVerificationCodeItem(text: String, focused: Boolean) {
    val borderColor = when (focused) {
        true -> Color.Gray
        false -> Color(0xEEEEEEEE)
    }

    Box(
        modifier = Modifier
            .border(1.dp, borderColor)
            .size(55.dp, 55.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            fontSize = 24.sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

/**
 * Circle cell whose border marks focus and whose fill marks a typed character.
 */
@Composable
fun RowScope.FBVerificationCodeItem(text: String, focused: Boolean) {

    val borderColor = when (focused) {
        true -> MaterialTheme.colorAssets.appColor
        false -> MaterialTheme.colorAssets.white
    }
    // Fill switches to the app color once the cell holds a character, and the text color below
    // flips to white so it stays readable on that fill.
    val bg = when (text.isNotBlank()) {
        true -> MaterialTheme.colorAssets.appColor
        false -> MaterialTheme.colorAssets.white
    }

    Box(
        modifier = Modifier
            .border(2.dp, borderColor, CircleShape)
            .size(62.dp)
            .clip(CircleShape)
            .background(bg),
        contentAlignment = Alignment.Center
    ) {
        val textColor = when (text.isNotBlank()) {
            true -> MaterialTheme.colorAssets.white
            false -> MaterialTheme.colorAssets.black
        }

        Text(
            text = text,
            color = textColor,
            fontSize = 24.sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

@Composable
fun RowScope.FBLockPwdCodeItem(index: Int, text: String, focused: Boolean) {
    val dotColor = when (text.isNotBlank()) {
        true -> MaterialTheme.colorAssets.appColor
        false -> Color.Transparent
    }

    // aspectRatio plus weight(1f) splits the row width evenly among the cells and keeps each one
    // square.
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .weight(1f),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(10.dp)
                .clip(CircleShape)
                .background(dotColor)
        )

        // The right-edge divider is left out only at index 5, the last cell of a six-cell row.
        if (index != 5) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(vertical = 10.dp)
                    .width(1.5.dp)
                    .fillMaxHeight()
                    .background(MaterialTheme.colorAssets.appDivider)
            )
        }
    }
}

/**
 * Both itemScope and itemScopeWithIndex run for every cell; itemScopeWithIndex draws nothing by
 * default, so a caller normally fills in just one of them.
 */
@Composable
fun VerificationCodeField(
    digits: Int,
    horizontalMargin: Int = 10,
    focusRequester: FocusRequester = FocusRequester(),
    inputCallback: (String) -> Unit,
    itemScopeWithIndex: @Composable RowScope.(index: Int, text: String, focused: Boolean) -> Unit = { _, _, _ -> },
    itemScope: @Composable RowScope.(text: String, focused: Boolean) -> Unit
) {

    // The typed code lives only in this remembered state and survives recomposition; callers see
    // it only through inputCallback.
    var content by remember { mutableStateOf("") }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            (0 until digits).forEachIndexed { index, _ ->
                if (index != 0) {
                    // Spacers go only between cells, so there are digits minus one gaps.
                    Spacer(modifier = Modifier.width(horizontalMargin.dp))
                }

                // With digits 4 and content "12", the cells get "1", "2", "", "" and only index 2
                // is focused. When content is full, no index equals its length, so no cell is
                // focused.
                val char = content.getOrNull(index)?.toString() ?: ""
                val focused = index == content.length
                itemScope(char, focused)
                itemScopeWithIndex(index, char, focused)
            }
        }

        // matchParentSize makes the input layer cover the whole Box, so a tap anywhere on the
        // cells reaches the text field.
        BasicTextField(
            value = content,
            onValueChange = {
                if (it.length <= digits && TextUtils.isDigitsOnly(it)) {
                    // content is set before the callback runs, so the next recomposition already
                    // shows the value the caller was given.
                    content = it
                    inputCallback(it)
                }
            },
            // the field itself draws nothing; it only takes the input over the item row
            modifier = Modifier
                .drawWithContent { }
                .matchParentSize()
                .focusRequester(focusRequester),
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
        )
    }


}
