/*
 * A Compose dialog that collects a whole number of days and hands it to a caller's callback, plus
 * helpers that turn a calendarview Calendar into a Gregorian or lunar date string or set it to the
 * system's current date. The dialog shares the caller's showDlg flag: cancel only clears it, while
 * confirm first passes the typed day count to afterSet and then clears it. The typed value lives
 * in a remembered day state that starts at 0. Calendar months are stored zero-based, as gotoToday
 * writes them, and the display helpers add one.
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.teldano.w.H
import com.teldano.w.V
import com.teldano.w.calculator5.lightAppColor
import com.teldano.w.colors
import com.teldano.w.textStyle
import com.teldano.w.ThisTheme
import com.ziyi.calendarview.Calendar
import com.ziyi.calendarview.LunarCalendar
import io.solbevel.solution.compose.common.InputEditText
import io.solbevel.solution.compose.common.debouncedClickable

/**
 * Declared on BoxScope because the dialog's Column centres itself inside the caller's Box with
 * align.
 */
@Composable
internal fun BoxScope.InputDlg(showDlg: MutableState<Boolean>, afterSet: (Int) -> Unit) {
    val appColor = ThisTheme.colors.appColor
    // Holds the last text that parsed as an Int; 0 is the "nothing entered" value and renders as
    // an empty field. Text outside Int range, such as eleven nines, fails toIntOrNull and leaves
    // the previous count in place.
    var day by remember {
        mutableStateOf(0)
    }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Keyed on Unit, so this runs once when the dialog enters composition: it focuses the input so
    // typing can start at once, and on disposal it clears focus so the field does not keep it
    // after the dialog is gone.
    DisposableEffect(Unit) {
        focusRequester.requestFocus()
        onDispose { focusManager.clearFocus() }
    }

    Column(
        modifier = Modifier
            .width(282.dp)
            .wrapContentHeight()
            .align(Alignment.Center)
            .background(Color.White, RoundedCornerShape(15.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        V(10)
        // Typing "0" sets day to 0, which the value expression below shows as an empty field with
        // the hint.
        InputEditText(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            value = if (day != 0) day.toString() else "",
            onValueChange = remember(day) {
                // Only numeric input updates the day count
                { txt: String ->
                    txt.toIntOrNull()?.let { i ->
                        day = i
                    }
                }
            },
            hint = "请输入天数",
            multiLine = true,
            keyboardType = KeyboardType.Number
        )

        V(15)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .weight(1F)
                    .fillMaxHeight()
                    .background(lightAppColor, RoundedCornerShape(10.dp))
                    .debouncedClickable(
                        onClick = remember(showDlg) {
                            {
                                // Cancel hides the dialog without calling afterSet.
                                showDlg.value = false
                            }
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "取消",
                    style = ThisTheme.textStyle.sp14.copy(color = appColor),
                )
            }

            H(44)

            Box(
                modifier = Modifier
                    .weight(1F)
                    .fillMaxHeight()
                    .background(appColor, RoundedCornerShape(10.dp))
                    .debouncedClickable(
                        onClick = remember(showDlg, day, afterSet) {
                            {
                                // The onClick lambda is remembered with day as a key, so it is
                                // rebuilt on every change and passes the current count: typing 3
                                // and then 30 makes afterSet receive 30. The callback runs before
                                // the flag is cleared.
                                afterSet(day)
                                showDlg.value = false
                            }
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "确认",
                    style = ThisTheme.textStyle.sp14.copy(color = Color.White),
                )
            }
        }
        V(10)
    }
}

internal fun Calendar?.showDate(): String {
    // A null receiver yields an empty string. The zero-based month is shifted for display, so
    // month 0 and day 5 give "…年1月5日".
    return if (this != null) this.year.toString() + "年" + (this.month + 1) + "月" + this.day + "日" else ""
}

internal fun Calendar?.showNongDate(): String {
    // Passes a one-based month to getLunarStr and prefixes 农历; a null receiver yields an empty
    // string.
    return if (this != null) "农历" + LunarCalendar.getLunarStr(
        this.year,
        this.month + 1,
        this.day
    ) else ""
}

/**
 * Mutates the receiver in place and returns it, so calls can be chained. The month keeps
 * java.util.Calendar's zero-based value, which matches the +1 applied in showDate and
 * showNongDate.
 */
internal fun Calendar.gotoToday(): Calendar {
    val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
    val month = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH)
    val day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)
    this.year = year
    this.month = month
    this.day = day
    return this
}
