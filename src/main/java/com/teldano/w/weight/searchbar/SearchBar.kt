/*
 * Renders a one-line search field whose text is owned by the caller. The text lives in value, and
 * every edit, clear or action tap is reported through onChange or onActionClick instead of being
 * stored here. Whether the input has focus drives a progress value from 0 to 1, which MotionLayout
 * uses to blend two constraint sets. While the field is focused, the optional right-hand action
 * button collapses to zero width and the rounded background stretches toward the right edge.
 * Children are matched to constraints by the ids background, search, input, close and action,
 * which must be spelled the same in both sets and in the content.
 */
package com.teldano.w.weight.searchbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.DebugFlags
import androidx.constraintlayout.compose.ExperimentalMotionApi
import java.util.EnumSet

/**
 * Because value is never copied into local state, the field only shows new text when the caller
 * passes it back. With onChange null, typing and the close button leave the text unchanged.
 */
@OptIn(ExperimentalMotionApi::class)
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    actionText: String = "搜索",
    value: String,
    placeholder: String = "请输入搜索信息",
    showAction: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    color: Color = MaterialTheme.colors.onSurface.copy(ContentAlpha.disabled),
    onActionClick: ((String) -> Unit)? = null,
    onChange: ((String) -> Unit)? = null
) {
    // Written only by the input's onFocusChanged callback and read only to choose the animation
    // target, so it mirrors the input's focus.
    val focus = remember { mutableStateOf(false) }

    // Animates toward 1 on focus and toward 0 on blur over 300 ms. A focus change partway through
    // the animation continues from the current fraction instead of jumping.
    val progress by animateFloatAsState(
        targetValue = if (focus.value) 1f else 0f,
        animationSpec = tween(300)
    )

    // The constraint description is remembered per showAction; the set itself is rebuilt each composition
    val startSet =
        ConstraintSet(
            remember<ConstraintSetScope.() -> Unit>(showAction) {
                {
                    val background = createRefFor("background")
                    val action = createRefFor("action")
                    val search = createRefFor("search")
                    val input = createRefFor("input")
                    val close = createRefFor("close")
                    constrain(background) {
                        start.linkTo(parent.start, 8.dp)
                        end.linkTo(action.start, 8.dp)
                        width = Dimension.fillToConstraints
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }

                    constrain(action) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                        // With showAction false, the action collapses to a zero-width point at the
                        // parent's end. The background then ends 8dp from the edge exactly as in
                        // endSet, so focusing moves nothing.
                        if (showAction) {
                            // With showAction true, the background's end is held 8dp before the
                            // action's start, which leaves room for the 120dp button.
                            width = Dimension.value(120.dp)
                            start.linkTo(background.end)
                        } else {
                            width = Dimension.value(0.dp)
                            start.linkTo(parent.end)
                        }

                    }
                    // The bar is 40dp tall, so the 10dp top and bottom margins leave 20dp, which
                    // matches the icon's 20dp size.
                    constrain(search) {
                        start.linkTo(background.start, 8.dp)
                        end.linkTo(input.start)
                        width = Dimension.value(20.dp)
                        top.linkTo(background.top, 10.dp)
                        bottom.linkTo(background.bottom, 10.dp)
                    }
                    // fillToConstraints makes the input take all width between the icon plus 8dp
                    // and the background's end minus 8dp.
                    constrain(input) {
                        start.linkTo(search.end, 8.dp)
                        end.linkTo(background.end, 8.dp)
                        width = Dimension.fillToConstraints
                        top.linkTo(background.top)
                        bottom.linkTo(background.bottom)
                    }

                    // Close has no start link, so it sits 60dp wide against the background's right
                    // edge and overlaps the input's trailing part instead of narrowing it.
                    constrain(close) {
                        end.linkTo(background.end)
                        width = Dimension.value(60.dp)
                        top.linkTo(background.top)
                        bottom.linkTo(background.bottom)
                    }
                    createHorizontalChain(
                        search,
                        input,
                        chainStyle = ChainStyle.Packed
                    )
                }
            }
        )
    // Differs from the start set only in background and action. The background reaches the
    // parent's end minus 8dp and the action always has zero width, so the button is hidden
    // whenever the field is focused.
    val endSet =
        ConstraintSet {
            val background = createRefFor("background")
            val action = createRefFor("action")
            val search = createRefFor("search")
            val input = createRefFor("input")
            val close = createRefFor("close")
            constrain(background) {
                start.linkTo(parent.start, 8.dp)
                end.linkTo(parent.end, 8.dp)
                width = Dimension.fillToConstraints
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }

            constrain(action) {
                end.linkTo(parent.end)
                start.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.value(0.dp)
            }
            constrain(search) {
                start.linkTo(background.start, 8.dp)
                end.linkTo(input.start)
                width = Dimension.value(20.dp)
                top.linkTo(background.top, 10.dp)
                bottom.linkTo(background.bottom, 10.dp)
            }
            constrain(input) {
                start.linkTo(search.end, 8.dp)
                end.linkTo(background.end, 8.dp)
                width = Dimension.fillToConstraints
                top.linkTo(background.top)
                bottom.linkTo(background.bottom)
            }

            constrain(close) {
                end.linkTo(background.end)
                width = Dimension.value(60.dp)
                top.linkTo(background.top)
                bottom.linkTo(background.bottom)
            }
            createHorizontalChain(
                search,
                input,
                chainStyle = ChainStyle.Packed
            )
        }
    // The caller's modifier comes after full width and the 40dp height, so a height from the
    // caller cannot override the 40dp already applied before it.
    MotionLayout(
        start = startSet,
        end = endSet,
        progress = progress,
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .then(modifier),
        debugFlags = DebugFlags.None
    ) {
        // Only paints the rounded 5%-alpha fill. Its bounds come from the constraint sets, and the
        // icon, input and close button are positioned against it.
        Box(
            modifier = Modifier
                .layoutId("background")
                .background(MaterialTheme.colors.onSurface.copy(0.05f), MaterialTheme.shapes.small)
        )
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
            modifier = Modifier
                .layoutId("search")
                .size(20.dp),
            tint = color
        )
        // Each edit is forwarded without being stored. The placeholder is drawn only when value is
        // empty, so a value of only spaces hides it.
        BasicTextField(
            value = value,
            onValueChange = {
                onChange?.invoke(it)
            },
            modifier = Modifier.layoutId("input").onFocusChanged {
                // Feeds the focus flag above, which in turn switches the animation target.
                focus.value = it.isFocused
            },
            textStyle = MaterialTheme.typography.body2,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            visualTransformation = visualTransformation,
            decorationBox = {
                if (value.isEmpty()) Text(
                    placeholder,
                    style = MaterialTheme.typography.body2,
                    color = color
                )
                it()
            }
        )
        // Visibility tests isNotBlank while the placeholder tests isEmpty. A value of three spaces
        // therefore hides both the placeholder and the close button.
        AnimatedVisibility(
            value.isNotBlank(),
            modifier = Modifier.layoutId("close"),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Clearing is sent as an empty string through onChange, and the field only empties if
            // the caller stores that string.
            IconButton(onClick = { onChange?.invoke("") }) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        // Sends the value as currently supplied by the caller. In endSet, and in both sets when
        // showAction is false, the button is laid out at zero width.
        Button(onClick = { onActionClick?.invoke(value) }, Modifier.layoutId("action")) {
            Text(actionText)
        }
    }
}
