/*
 * Draws a fixed-width white card centred in the caller's Box, with a single-line numeric text
 * field above a cancel button and a confirm button. The caller's MutableState<Boolean> controls
 * whether the dialog is shown, and this code only ever sets it to false. The typed text lives in
 * local remembered state. Confirm parses it as a Double and checks it against the inclusive range
 * tie.min..tie.max. Accepted text goes to the callback, gets logged, and closes the dialog;
 * rejected text shows a tip built from tie.des and keeps the dialog open.
 */
package com.teldano.w.calculator5.tools

import android.content.Context
import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.teldano.w.Tip
import com.teldano.w.V
import com.teldano.w.H
import com.teldano.w.ThisTheme
import com.teldano.w.colors
import com.teldano.w.textStyle
import com.teldano.w.log
import com.teldano.w.calculator5.lightAppColor

import io.solbevel.solution.compose.common.InputEditText
import io.solbevel.solution.compose.common.noRippleClickable

/**
 * The BoxScope receiver is required because the card calls align(Alignment.Center), and that
 * modifier exists only inside a Box.
 */
@Composable
internal fun BoxScope.InputDlg(
    state: MutableState<Boolean>,
    tie: ThisInputEnum,
    function: (String) -> Unit
) {
    val context = LocalContext.current
    val view = LocalView.current
    val appColor = ThisTheme.colors.appColor
    // remember keeps the typed text across recompositions, but the text starts empty again
    // whenever the dialog leaves composition and comes back.
    val ed = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Focus the input when the dialog appears, release focus when it goes away
    DisposableEffect(Unit) {
        focusRequester.requestFocus()
        onDispose { focusManager.clearFocus() }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .width(282.dp)
            .wrapContentHeight()
            .align(Alignment.Center)
            .background(Color.White, RoundedCornerShape(15.dp))
            .padding(20.dp)
    ) {
        V(10)

        // KeyboardType.Number only selects the soft keyboard layout, so any text can still reach
        // ed; the confirm handler therefore validates the value again.
        InputEditText(
            content = ed.value,
            placeHold = "请输入${tie.unitName}",
            singleLine = true,
            keyboardType = KeyboardType.Number,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            onValueChange = { ed.value = it }
        )

        V(15)

        Row(modifier = Modifier
            .fillMaxWidth()
            .height(40.dp), horizontalArrangement = Arrangement.Start, Alignment.CenterVertically) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(lightAppColor, RoundedCornerShape(10.dp))
                    .noRippleClickable {
                        // Cancel closes the dialog without calling function, so the caller
                        // receives nothing in that case.
                        state.value = false
                    }
            ) {
                Text(text = "取消", style = ThisTheme.textStyle.sp14.copy(color = appColor))
            }

            H(44)

            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(appColor, RoundedCornerShape(10.dp))
                    .noRippleClickable {
                        // Worked case: "12.5" parses to 12.5, and with bounds 0 and 100 it passes
                        // because both ends are inclusive. An empty field or "abc" parses to null
                        // and falls through to the run branch.
                        ed.value.toDoubleOrNull()
                            ?.let {
                                if (it in tie.min..tie.max) {
                                    // The callback receives the raw typed string, not the parsed
                                    // Double, so "007" arrives as "007".
                                    function(ed.value)
                                    ("输入结果:" + ed.value).log()
                                    // The dialog closes only after the callback has returned.
                                    state.value = false

                                } else {
                                    // Out-of-range and unparsable input show the same tip and
                                    // leave the typed text in place for correction.
                                    Tip.showTip(view, "请输入正确的${tie.des}")
                                }

                            }
                            ?: run {
                                Tip.showTip(view, "请输入正确的${tie.des}")
                            }
                    }
            ) {
                Text(text = "确认", style = ThisTheme.textStyle.sp14.copy(color = Color.White))
            }
        }

        V(10)
    }

}
