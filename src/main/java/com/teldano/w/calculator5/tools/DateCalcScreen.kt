/*
 * Builds one scrolling Compose screen with three date tools: the day count between two picked
 * dates (plus a count without Saturdays and Sundays), a date moved by a number of days, and a
 * conversion display for a picked solar date. All inputs and results live in remembered
 * MutableState holders inside DateCalcScreen. pickerIndex records which field the shared date
 * picker overlay is editing, and getPickedCalendar maps it to the matching holder. When a dialog
 * confirms, its callback calls calcRange or calcAddDays, which read the holders and write result
 * strings back into state, so the screen recomposes.
 */
package com.teldano.w.calculator5.tools

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.teldano.w.V
import com.teldano.w.calculator5.tools.helper.DateCalcHelper
import com.ziyi.calendarview.Calendar
import com.ziyi.calendarview.LunarCalendar
import java.util.Date

/**
 * Holds all screen state locally, so leaving the composition discards every picked date and
 * result.
 */
@Composable
fun DateCalcScreen() {
    val context = LocalContext.current
    // One index serves a single shared picker overlay; it must be set before showInput is raised
    // so that getPickedCalendar hands the picker the right holder.
    val pickerIndex = remember { mutableStateOf(0) } // 0 - start; 1: end; 2: calc; 3: lunar
    // 日期间隔
    val calendarStart = remember { mutableStateOf<Calendar?>(null) }
    val calendarEnd = remember { mutableStateOf<Calendar?>(null) }
    // Results are stored as display strings, and an empty string lets ThisItem fall back to its
    // hint.
    val resultDateIntervalVal = remember { mutableStateOf("") }
    val resultDateIntervalValWork = remember { mutableStateOf("") }
    // 日期推算
    val calendarDateAdd = remember { mutableStateOf<Calendar?>(null) }
    // Zero doubles as "not entered": the row shows an empty value and calcAddDays adds nothing.
    val dayNumber = remember { mutableStateOf<Int>(0) }
    val resultDateAdd = remember { mutableStateOf("") }
    // 日期转换
    val convertSolarDate = remember { mutableStateOf<Calendar?>(null) }
    // 输入弹窗
    val showInput = remember { mutableStateOf(false) }
    val showDayInput = remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once when the screen enters composition and not on recompositions.
    LaunchedEffect(Unit) { LunarCalendar.init(context) }

    val bgItemShape = RoundedCornerShape(15.dp)
    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // -----
            // 日期间隔
            // -----
            // 日期选择
            Column(
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 0.dp)
                    .fillMaxWidth()
                    .background(Color.White, bgItemShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The click only records which field is being edited and opens the overlay; no
                // calculation happens until the picker's callback fires.
                ThisItem(
                    title = "开始时间",
                    hint = "点击选择日期",
                    value = calendarStart.value.showDate(),
                    clickable = true
                ) {
                    pickerIndex.value = 0
                    showInput.value = true
                }
                SmallDiv()
                ThisItem(
                    title = "结束时间",
                    hint = "点击选择日期",
                    value = calendarEnd.value.showDate(),
                    clickable = true
                ) {
                    pickerIndex.value = 1
                    showInput.value = true
                }
            }
            V(10)
            // 计算结果
            Column(
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 0.dp)
                    .fillMaxWidth()
                    .background(Color.White, bgItemShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ThisItem(
                    title = "时间间隔",
                    hint = "0",
                    value = resultDateIntervalVal.value,
                    unit = "天"
                )
                SmallDiv()
                ThisItem(
                    title = "不包含周六、日",
                    hint = "0",
                    value = resultDateIntervalValWork.value,
                    unit = "天",
                    shouldLineHeightCenter = true
                )
            }
            V(20)
            BigDiv()
            V(20)
            // -----
            // 日期推算
            // -----
            // 日期选择
            Column(
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 0.dp)
                    .fillMaxWidth()
                    .background(Color.White, bgItemShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ThisItem(
                    title = "日期推算",
                    hint = "点击选择日期",
                    value = calendarDateAdd.value.showDate(),
                    clickable = true
                ) {
                    pickerIndex.value = 2
                    showInput.value = true
                }
                SmallDiv()
                ThisItem(
                    title = "间隔天数",
                    hint = "0",
                    value = if (dayNumber.value != 0) dayNumber.value.toString() else "",
                    unit = "天"
                ) {
                    showDayInput.value = true
                }
            }
            V(10)
            // 计算结果
            Column(
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 0.dp)
                    .fillMaxWidth()
                    .background(Color.White, bgItemShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ThisItem(
                    title = "推算结果",
                    hint = "暂无",
                    value = resultDateAdd.value,
                    shouldLineHeightCenter = true
                )
            }
            V(20)
            BigDiv()
            V(20)
            // -----
            // 日期转化
            // -----
            // 日期选择
            Column(
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 0.dp)
                    .fillMaxWidth()
                    .background(Color.White, bgItemShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ThisItem(
                    title = "日期转换",
                    hint = "点击选择日期",
                    value = if (convertSolarDate.value.showDate().isBlank()) "" else "公历"+convertSolarDate.value.showDate(),
                    clickable = true
                ) {
                    pickerIndex.value = 3
                    showInput.value = true
                }
                SmallDiv()
                ThisItem(
                    title = "转换结果",
                    hint = "暂无",
                    value = convertSolarDate.value.showNongDate(),
                    shouldLineHeightCenter = true
                )
            }
            V(40)
        }
        // Drawn after the Column inside the same Box, so the tinted full-size layer (ARGB alpha
        // 0x45 black) covers the form while the picker is open.
        if (showInput.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x45000000))
            ) {
                // Passes the MutableState holder itself, not its current value, so the picker
                // works on the field selected by pickerIndex.
                val calendar = getPickedCalendar(pickerIndex, calendarStart, calendarEnd, calendarDateAdd, convertSolarDate)
                DatePickDlg(
                    showDlg = showInput,
                    currentCalendar = calendar,
                    changeNong = pickerIndex.value != 3
                ) {
                    // Indices 0 and 1 share the interval calculation; index 3 needs no call
                    // because its result comes from convertSolarDate through showNongDate on each
                    // recomposition.
                    if (arrayOf(0, 1).contains(pickerIndex.value)) {
                        calcRange(calendarStart, calendarEnd, resultDateIntervalVal, resultDateIntervalValWork)
                    } else if (pickerIndex.value == 2) {
                        calcAddDays(calendarDateAdd, dayNumber, resultDateAdd)
                    }
                }
            }
        }
        if (showDayInput.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x45000000)),
                contentAlignment = Alignment.Center
            ) {
                // The entered value replaces dayNumber first, because calcAddDays reads it from
                // state rather than taking a parameter.
                InputDlg(showDlg = showDayInput) {
                    dayNumber.value = it
                    calcAddDays(calendarDateAdd, dayNumber, resultDateAdd)
                }
            }
        }
    }
}

/**
 * Any index other than 0, 1 or 2 falls through to the conversion holder.
 */
private fun getPickedCalendar(
    pickerIndex: MutableState<Int>,
    calendarStart: MutableState<Calendar?>,
    calendarEnd: MutableState<Calendar?>,
    calendarDateAdd: MutableState<Calendar?>,
    convertSolarDate: MutableState<Calendar?>
) = when (pickerIndex.value) {
    0 -> calendarStart
    1 -> calendarEnd
    2 -> calendarDateAdd
    else -> convertSolarDate
}

/**
 * Returns without touching either result until both dates are set, so picking only the start date
 * leaves the old results in place.
 */
private fun calcRange(
    calendarStart: MutableState<Calendar?>,
    calendarEnd: MutableState<Calendar?>,
    resultDateIntervalVal: MutableState<String>,
    resultDateIntervalValWork: MutableState<String>
) {
    // A missing start or end date stops the calculation, leaving earlier results unchanged.
    val start = calendarStart.value ?: return
    val end = calendarEnd.value ?: return
    // Order the two dates so the interval is counted from the earlier one
    val smaller = if (start.compareTo(end) < 0) start else end
    val bigger = if (start.compareTo(end) <= 0) end else start
    // The day count comes from differ on the library Calendar, called on the later date with the
    // earlier date as argument.
    resultDateIntervalVal.value = bigger.differ(smaller).toString()
    // The weekday count is computed separately by DateCalcHelper from java.util.Date values built
    // from each Calendar's timeInMillis, in earlier-then-later order.
    resultDateIntervalValWork.value = DateCalcHelper.getWorkdayTimeInDate(Date(smaller.timeInMillis), Date(bigger.timeInMillis)).toString()
}

/**
 * Returns early while no base date is picked, so entering a day count first shows no result until
 * a date is chosen.
 */
private fun calcAddDays(
    calendarDateAdd: MutableState<Calendar?>,
    dayNumber: MutableState<Int>,
    resultDateAdd: MutableState<String>
) {
    val calendar = calendarDateAdd.value ?: return
    val dayCount = dayNumber.value
    // A java.util.Calendar does the day arithmetic, so month and year rollover is handled by
    // Calendar.add rather than by hand.
    val calendarDate = java.util.Calendar.getInstance()
    // The library Calendar's year, month and day fields are passed straight into set and read back
    // with get below, so both sides use the same field values.
    calendarDate.set(calendar.year, calendar.month, calendar.day)
    // A negative dayCount moves the date backward; for example, base day 3 with dayCount -5 rolls
    // into the previous month.
    calendarDate.add(java.util.Calendar.DATE,  dayCount)
    val nextYear = calendarDate.get(java.util.Calendar.YEAR)
    val nextMonth = calendarDate.get(java.util.Calendar.MONTH)
    val nextDay = calendarDate.get(java.util.Calendar.DATE)
    // A fresh library Calendar carries the shifted date only so it can be formatted through the
    // same showDate used for the picked dates.
    val nextCalendar = Calendar().apply {
        year = nextYear; month = nextMonth; day = nextDay
    }
    resultDateAdd.value = nextCalendar.showDate()
}
