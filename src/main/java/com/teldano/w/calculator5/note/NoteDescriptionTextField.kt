/*
 * A note body editor that keeps its own text and selection state, copies new outside descriptions
 * into it, and passes each edited text back through onDescriptionChange. The layout of the text is
 * captured so the cursor's line can be worked out. Whenever the text changes, an effect compares
 * that line with the lines visible in the parent scroll area and animates the parent so the cursor
 * line comes into view. Focus is requested once on entry, only for new notes.
 */
package com.teldano.w.calculator5.note

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

import com.teldano.w.ThisTheme
import com.teldano.w.appSubTextColor
import com.teldano.w.getTextStyle

import kotlinx.coroutines.launch

/**
 * The code treats scrollOffset as the field's vertical position inside the parent's scrolled
 * content and contentSize as the visible height of that parent.
 */
@Composable
fun NoteDescriptionTextField(
    modifier: Modifier = Modifier,
    scrollOffset: Int,
    contentSize: Int,
    ts: TextStyle,
    parentScrollState: ScrollState,
    isNewNote: Boolean,
    description: String,
    onDescriptionChange: (String) -> Unit
) {

    val requester = remember { FocusRequester() }
    // Keyed on Unit, so this runs once when the field enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        if (isNewNote) {
            requester.requestFocus()
        }
    }

    // Not keyed, so the cursor and selection survive recompositions; description only seeds the
    // first value.
    val descriptionFieldValue = remember { mutableStateOf(TextFieldValue(description)) }

    // When the caller passes a different description, only the text is replaced and the existing
    // selection is kept.
    remember(description) {
        descriptionFieldValue.value = descriptionFieldValue.value.copy(text = description)
    }

    // Stays null until the first onTextLayout callback, and the lookups below fall back to 0 until
    // then.
    val descriptionLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // Recomputed only when the layout or the selection start changes, giving the line index under
    // the cursor.
    val lineNumberAtCursor by remember {
        derivedStateOf {
            descriptionLayoutResult.value?.getLineForOffset(descriptionFieldValue.value.selection.start)
        }
    }

    val scope = rememberCoroutineScope()
    // Scroll the parent so that the line holding the cursor stays visible
    LaunchedEffect(descriptionFieldValue.value.text) {
        scope.launch {
            val cursorLine = lineNumberAtCursor ?: 0
            // Turns the parent's scroll position into y values inside the field, for example
            // parent scrolled 500 and field at 200 gives a visible top of 300 and a visible bottom
            // of 300 + contentSize.
            val topOffset = parentScrollState.value.toFloat() - scrollOffset
            val bottomOffset = parentScrollState.value.toFloat()+ contentSize - scrollOffset

            val topLine = descriptionLayoutResult.value?.getLineForVerticalPosition(topOffset) ?: 0
            // Subtracting one treats the last, possibly half-visible line as outside the view, and
            // coerceAtLeast keeps the index from going below zero.
            val bottomLine =
                (descriptionLayoutResult.value?.getLineForVerticalPosition(bottomOffset) ?: 0).minus(
                    1
                ).coerceAtLeast(0)
            // The cursor is above the view, so the scroll is negative, for example line tops 100
            // and 300 give -200.
            if (cursorLine < topLine) {
                val offset =
                    (descriptionLayoutResult.value?.getLineTop(cursorLine) ?: 0f) - (descriptionLayoutResult.value?.getLineTop(
                        topLine
                    ) ?: 0f)
                parentScrollState.animateScrollBy(
                    offset.toFloat(),
                    animationSpec = spring(stiffness = 400f)
                )
            } else if (cursorLine >= bottomLine) {
                val offset =
                    (descriptionLayoutResult.value?.getLineBottom(cursorLine) ?: 0f) - (descriptionLayoutResult.value?.getLineBottom(
                        bottomLine
                    ) ?: 0f)
                parentScrollState.animateScrollBy(
                    offset.toFloat(),
                    animationSpec = spring(stiffness = 400f)
                )
            }
        }

    }

    val source = remember {
        MutableInteractionSource()
    }

    // onValueChange keeps the full value, selection included, locally but passes only the text
    // upward, and onTextLayout feeds the layout used for scrolling.
    BasicTextField(
        modifier = modifier
            .fillMaxSize()
            .focusRequester(requester),
        value = descriptionFieldValue.value,
        onValueChange = {
            descriptionFieldValue.value = it
            onDescriptionChange(it.text)
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text
        ),
        textStyle = ts,
        onTextLayout = { descriptionLayoutResult.value = it },
        interactionSource = source,
        cursorBrush = SolidColor(MaterialTheme.colors.onSurface),
        decorationBox =
        { innerTextField ->
            Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
                // The hint is drawn under the inner field while the text is empty or only
                // whitespace.
                if (descriptionFieldValue.value.text.isBlank()) {
                    Text(
                        text = "点击输入文字",
                        style = appSubTextColor(getTextStyle(ThisTheme).sp14)
                    )
                }
                innerTextField()
            }
        }
    )


}
