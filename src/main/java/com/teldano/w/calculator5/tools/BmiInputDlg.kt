/*
 * A private Compose dialog body, placed centred in a BoxScope, that asks for one whole number:
 * height in centimetres when inputType is 0 and weight in kilograms for any other value. The
 * number lives in local state and is filtered on every edit. It reaches afterSet only when the
 * confirm box is tapped. Both buttons close the dialog by setting showDlg to false. Focus is
 * requested when the dialog appears and cleared when it goes away, so the keyboard follows the
 * dialog's lifetime.
 */
package com.teldano.w.calculator5.tools

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.teldano.w.H
import com.teldano.w.ThisTheme
import com.teldano.w.Tip
import com.teldano.w.V
import com.teldano.w.colors
import com.teldano.w.calculator5.lightAppColor
import com.teldano.w.textStyle
import io.solbevel.solution.compose.common.InputEditText
import io.solbevel.solution.compose.common.debouncedClickable

////////// 输入提示框
@Composable
private fun BoxScope.InputDlg(showDlg: MutableState<Boolean>, inputType: Int, afterSet: (Int) -> Unit) {
    val ctx = LocalContext.current
    val view = LocalView.current

    val appColor = ThisTheme.colors.appColor
    // Upper limit for accepted input: 255 for height and 170 for weight.
    val max = if (0 == inputType) 255 else 170
    val title = if (0 == inputType) "身高(厘米)" else "体重(公斤)"
    // Zero doubles as "empty", because the field shows "" whenever content is 0, so a typed 0
    // looks blank. It starts at 0, so confirming without typing passes 0 to afterSet.
    var content by remember { mutableStateOf(0) }

    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Keyed on Unit, this runs once when the dialog enters composition. Clearing focus in
    // onDispose releases the field when showDlg turns false and the dialog leaves composition.
    DisposableEffect(Unit) {
        focusRequester.requestFocus()
        onDispose { focusManager.clearFocus() }
    }

    Column(
        Modifier
            .width(282.dp)
            .wrapContentHeight()
            .align(Alignment.Center)
            .background(Color.White, RoundedCornerShape(15.dp))
            .padding(20.dp),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {//竖向
        V(10)

        InputEditText(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            text = if (0 != content) "$content" else "",
            valueChange = {
                if (null == it.toIntOrNull()) {
                    if (it.isBlank()) {
                        content = 0
                    }
                } else {
                    val ii = it.toIntOrNull()!!
                    // Only values from 0 to max are stored. With max 170, typing "180" shows the
                    // tip and content stays at its previous value, such as 18. Input of "-5"
                    // parses to -5, fails the lower bound and also shows the tip.
                    if (0 <= ii && max >= ii) {
                        content = ii
                    } else {
                        Tip.showTip(view, "请输入正确的${title}")
                    }
                }
            },
            singleLine = true,
            label = "请输入$title",
            keyBoardType = KeyboardType.Number
        )

        V(15)

        Row(
            Modifier
                .fillMaxWidth()
                .height(40.dp),
            Arrangement.Start,
            Alignment.CenterVertically) {//横向
            val radius = 10f
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(lightAppColor, RoundedCornerShape(radius.dp))
                    .debouncedClickable { showDlg.value = false },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "取消",
                    Modifier,
                    style = ThisTheme.textStyle.sp14.copy(color = appColor)
                )
            }
            H(44)
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(appColor, RoundedCornerShape(radius.dp))
                    .debouncedClickable { afterSet(content); showDlg.value = false },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "确认",
                    Modifier,
                    style = ThisTheme.textStyle.sp14.copy(color = Color.White)
                )
            }
        }
        V(10)
    }
}
