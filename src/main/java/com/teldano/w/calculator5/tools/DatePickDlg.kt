/*
 * Shows a centred date-picker card inside the caller's Box, wrapping a native
 * GregorianLunarCalendarView. The chosen year, month and day live in three remembered states that
 * the view's change listener keeps up to date. Nothing leaves the dialog until confirm copies
 * those states into currentCalendar and then calls after. The "today" button and the optional
 * solar/lunar toggle never touch the native view directly; they set flags that AndroidView's
 * update block reads and acts on. Cancel only clears showDlg.
 */
package com.teldano.w.calculator5.tools

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.teldano.w.H
import com.teldano.w.ThisLightColor
import com.teldano.w.ThisTheme
import com.teldano.w.V
import com.teldano.w.calculator5.lightAppColor
import com.teldano.w.getColors
import com.teldano.w.getTextStyle
import com.teldano.w.weight.calendarPicker.timepicker.GregorianLunarCalendarView
import com.ziyi.calendarview.Calendar
import io.solbevel.solution.compose.common.debouncedClickable
import io.solbevel.solution.compose.composeTheme.appColor
import java.util.Calendar as Cal

@Composable
internal fun BoxScope.DatePickDlg(showDlg: MutableState<Boolean>, currentCalendar: MutableState<Calendar?>, changeNong: Boolean = true, after: () -> Unit) {
    val appColor = ThisTheme.getColors().appColor
    // This is computed only on first composition, so changes to currentCalendar while the dialog
    // stays composed do not re-seed the picker. When the value is null, the picker opens on
    // today's date.
    val ct = remember { currentCalendar.value ?: Calendar().gotoToday() }
    // Starts false, so the picker always opens in Gregorian mode. When changeNong is false,
    // nothing can ever set it to true.
    val nong = remember { mutableStateOf(false) } // 农历
    // A one-shot request flag: the "today" button sets it and the update block consumes it.
    val reset = remember { mutableStateOf(false) }
    val currentYear = remember { mutableStateOf(ct.year) }
    val currentMonth = remember { mutableStateOf(ct.month) }
    val currentDay = remember { mutableStateOf(ct.day) }
    Column(Modifier
        .width(282.dp)
        .wrapContentHeight()
        .align(Alignment.Center)
        .background(Color.White, RoundedCornerShape(15.dp))
        .padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(Modifier
            .fillMaxWidth()
            .height(45.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // This weighted box and the trailing weighted Spacer take equal space, which keeps the
            // title centred between them.
            Box(Modifier.weight(1f)) {
                Text("今天", Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterStart)
                    .background(lightAppColor, RoundedCornerShape(10.dp))
                    .border(1.dp, ThisTheme.getColors().appColor, RoundedCornerShape(10.dp))
                    .padding(horizontal = 10.dp, vertical = 5.dp)
                    .debouncedClickable { reset.value = true }, style = ThisTheme.getTextStyle().sp12.appColor())
            }
            Text("选择日期", Modifier, style = ThisTheme.getTextStyle().sp16.appColor())
            Spacer(Modifier.weight(1f))
        }
        if (changeNong) {
            V(10)
            Row(Modifier
                .fillMaxWidth()
                .height(40.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // The selected segment is filled with appColor and has white text. The other
                // segment uses the light colour, and the two swap as nong changes.
                Box(Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(if (nong.value) lightAppColor else appColor, RoundedCornerShape(10.dp))
                    .debouncedClickable { nong.value = false }, contentAlignment = Alignment.Center) {
                    Text("公历", Modifier, style = ThisTheme.getTextStyle().sp14.copy(color = if (nong.value) appColor else Color.White))
                }
                H(25)
                Box(Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(if (nong.value) appColor else lightAppColor, RoundedCornerShape(10.dp))
                    .debouncedClickable { nong.value = true }, contentAlignment = Alignment.Center) {
                    Text("农历", Modifier, style = ThisTheme.getTextStyle().sp14.copy(color = if (nong.value) Color.White else appColor))
                }
            }
        }
        V(10)
        Box(modifier = Modifier.wrapContentHeight()) {
            // The factory runs once, when the view is created. The seed date therefore comes from
            // the three states at that moment and is not re-read later.
            AndroidView({ cxt ->
                GregorianLunarCalendarView(cxt).apply {
                    mThemeColorG = ThisLightColor.appColor.toArgb()
                    mThemeColorL = ThisLightColor.appColor.toArgb()
                    mNormalTextColor = android.graphics.Color.parseColor("#FF777777")
                    this.setOnDateChangedListener { v ->
                        v.calendar.run {
                            currentYear.value = get(Cal.YEAR)
                            // java.util.Calendar.MONTH is zero-based, so March yields 2. This
                            // value is stored as is and is later assigned to Calendar.month on
                            // confirm.
                            currentMonth.value = get(Cal.MONTH)
                            currentDay.value = get(Cal.DATE)
                        }
                    }
                    val calendar = Cal.getInstance()
                    // The month argument of set is zero-based here as well, matching the value the
                    // listener stores.
                    calendar.set(currentYear.value, currentMonth.value, currentDay.value)
                    init(calendar)
                }
            }, modifier = Modifier
                .fillMaxWidth()
                .height(200.dp), update = {
                if (reset.value) {
                    // update runs again whenever reset or nong changes. The flag is cleared right
                    // after reset so that a later update, such as a mode toggle, does not jump
                    // back to today. Each update run also re-applies lunar or Gregorian mode from
                    // nong.
                    it.reset()
                    reset.value = false
                }
                if (nong.value) it.toLunarMode() else it.toGregorianMode()
            })
        }
        V(10)
        Row(Modifier
            .fillMaxWidth()
            .height(40.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // Cancel only hides the dialog; currentCalendar keeps its previous value, and any date
            // scrolled to is discarded.
            Box(Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(lightAppColor, RoundedCornerShape(10.dp))
                .debouncedClickable { showDlg.value = false }, contentAlignment = Alignment.Center) {
                Text("取消", Modifier, style = ThisTheme.getTextStyle().sp14.copy(color = appColor))
            }
            H(44)
            Box(Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(appColor, RoundedCornerShape(10.dp))
                .debouncedClickable {
                    showDlg.value = false
                    // A new Calendar instance is built from the three states rather than mutating
                    // ct.
                    currentCalendar.value = Calendar().apply {
                        year = currentYear.value
                        month = currentMonth.value
                        day = currentDay.value
                    }
                    // after runs only once currentCalendar has been written, so it can read the
                    // confirmed date.
                    after()
                }, contentAlignment = Alignment.Center) {
                Text("确认", Modifier, style = ThisTheme.getTextStyle().sp14.copy(color = Color.White))
            }
        }
        V(10)
    }
}
