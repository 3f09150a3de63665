/*
 * Builds a feedback form and sends what the user enters through the view model. FeedbackScreen
 * owns the suggestion and contact text as two state holders and passes each one down to an
 * InputTextField. That field keeps its own TextFieldValue and reports each edit back up, so the
 * two copies stay in step. On submit, the text is checked in a fixed order (suggestion, then
 * contact). Only when both are non-blank does a coroutine call vm.sendFeedback, and it navigates
 * back only if that call returns true.
 */
package com.teldano.w.calculator5.me

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lanrevo.computer.R

import com.teldano.common.pages.wStatusBarPadding
import com.teldano.w.ThisTheme
import com.teldano.w.Tip
import com.teldano.w.H
import com.teldano.w.HS
import com.teldano.w.V
import com.teldano.w.textStyle
import com.teldano.w.calculator5.lightAppColor

import io.solbevel.solution.compose.composeTheme.AppTheme
import io.solbevel.solution.compose.composeTheme.black

import kotlinx.coroutines.launch

@Preview()
@Composable
private fun Preview() {
    AppTheme {

    }
}

@Composable
fun FeedbackScreen(vm: MeVM) {
    val context = LocalContext.current
    // The current View is kept only as the anchor that Tip.showTip needs to display its messages.
    val view = LocalView.current
    // This scope is tied to this composable's place in composition, so a send still in flight is
    // cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Plain remember keeps these strings across recompositions but not across recreation of the
    // hosting activity. Each string is written only by its field's onDescriptionChange.
    val info = remember { mutableStateOf("") }
    val contact = remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .wStatusBarPadding()
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MeHeader(vm)
        V(20)

        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .height(50.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            H(15)
            Image(
                painter = painterResource(id = R.drawable.center_icon_feedback),
                contentDescription = null,
                modifier = Modifier.size(30.dp)
            )
            H(10)
            Text(
                text = "意见反馈",
                style = black(ThisTheme.textStyle.sp16)
            )
            HS()
        }
        V(15)

        MeItem(251) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The weights 3f and 1f split the column's leftover height 3:1, so the suggestion
                // box is three times as tall as the contact box. Both fields get the same
                // background and shape.
                InputTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(3f)
                        .background(color = lightAppColor, shape = mineItemRadius)
                        .padding(10.dp),
                    placeholderStr = "您对我们的建议",
                    description = info.value,
                    onDescriptionChange = { info.value = it }
                )

                V(20)

                // Horizontal-only padding leaves the shorter contact box with its full height for
                // the text, which the decoration box centres vertically.
                InputTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .background(color = lightAppColor, shape = mineItemRadius)
                        .padding(horizontal = 10.dp),
                    placeholderStr = "您的联系方式",
                    description = contact.value,
                    onDescriptionChange = { contact.value = it }
                )
            }
        }

        MeSubmitBtn(buildAnnotatedString { append("确认提交") }) {
            // The text is read once here, so the coroutine below sends exactly what was on screen
            // at the tap, even if the user keeps typing.
            val infoStr = info.value
            val contactStr = contact.value

            // isBlank rejects whitespace-only input as well as empty input. For example, "   "
            // shows the tip and returns without sending.
            if (infoStr.isBlank()) {
                Tip.showTip(view, "请输入内容")
                return@MeSubmitBtn
            }

            if (contactStr.isBlank()) {
                Tip.showTip(view, "请输入联系方式")
                return@MeSubmitBtn
            }

            // A false result from sendFeedback leaves the screen and its text unchanged and shows
            // no message. Only a true result shows the thanks tip and calls vm.doBack(null).
            coroutineScope.launch {
                val suc = vm.sendFeedback(infoStr, contactStr)
                if (suc) {
                    Tip.showTip(view, "感谢您的反馈")
                    vm.doBack(null)
                }
            }
        }
    }
}

@Composable
private fun InputTextField(
    placeholderStr: String,
    modifier: Modifier = Modifier,
    ts: TextStyle = black(ThisTheme.textStyle.sp14),
    description: String,
    onDescriptionChange: ((String) -> Unit)
) {
    val focusRequester = remember { FocusRequester() }

    // With the key Unit, this effect runs once each time the field enters composition. Both fields
    // on this screen ask for focus when it opens.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Holding a full TextFieldValue, not just a String, keeps the cursor and selection across
    // recompositions. The description argument seeds it only on the first composition.
    var descriptionFieldValue by remember {
        // this is how you can control selection
        mutableStateOf(TextFieldValue(text = description))
    }

    // Sync the field text when the caller's description changes
    remember(key1 = description) {
        // This block runs during composition whenever description differs from the last key, and
        // copy replaces only the text. While typing, the parent echoes back the same text, so the
        // selection is kept. A caller-side change of text is pulled into the field.
        descriptionFieldValue = descriptionFieldValue.copy(text = description)
    }

    val interactionSource = remember { MutableInteractionSource() }

    // onValueChange updates the local value first, so cursor and selection changes apply
    // immediately. Only the plain text is forwarded to the caller.
    BasicTextField(
        value = descriptionFieldValue,
        onValueChange = { newDescription ->
            descriptionFieldValue = newDescription
            onDescriptionChange(newDescription.text)
        },
        modifier = modifier.focusRequester(focusRequester),
        textStyle = ts,
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text
        ),
        interactionSource = interactionSource,
        cursorBrush = SolidColor(MaterialTheme.colors.onSurface),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.CenterStart
            ) {
                // The placeholder uses the same isBlank test as submit, so it stays visible over
                // whitespace-only text. innerTextField is drawn after it, on top, at the same
                // start alignment.
                if (descriptionFieldValue.text.isBlank()) {
                    Text(
                        text = placeholderStr,
                        style = ThisTheme.textStyle.sp14
                            .copy(color = Color.Black.copy(alpha = 0.6f))
                    )
                }
                innerTextField()
            }
        }
    )
}
