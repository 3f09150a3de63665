/*
 * Shows a centered date-and-time picker card inside the caller's box. It seeds year, month, day,
 * hour and minute from the incoming timestamp and builds a WDateTimeSelectorState from them. It
 * rebuilds that state whenever calcTimeMs changes, and the 现在 chip changes it to the current time.
 * Two tabs flip isTimeState, which only decides whether the single shared selector shows its date
 * or its time columns. Confirm copies the selector's fields back, converts them to epoch
 * milliseconds through Calendar and hands the result to afterChange, while cancel only calls
 * dismiss.
 */
package com.teldano.w.calculator5.note

import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.teldano.w.H
import com.teldano.w.ThisTheme
import com.teldano.w.V
import com.teldano.w.colors
import com.teldano.w.textStyle
import com.teldano.w.calculator5.appColor
import com.teldano.w.calculator5.lightAppColor
import com.teldano.common.pages.getTimeByStamp
import io.solbevel.solution.compose.common.debouncedClickable
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.AppThemeHolder
import io.solbevel.solution.compose.composeTheme.appColor
import io.solbevel.solution.compose.composeTheme.colorAssets
import io.solbevel.solution.compose.composeTheme.textStyle
import io.solbevel.solution.compose.custom.views.value_selector.date_time_selector.WDateTimeSelector
import io.solbevel.solution.compose.custom.views.value_selector.date_time_selector.WDateTimeSelectorState
import java.util.Calendar

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun BoxScope.DateTimePickerDialog(
    timestamp: Long,
    dismiss: () -> Unit,
    afterChange: (Long) -> Unit
) {
    // Starts false, so the date tab is shown first; true switches the selector to hour and minute
    // columns.
    val isTimeState = remember {
        mutableStateOf(false)
    }
    // Acts only as the key of the LaunchedEffect below, so assigning it is the only way to re-seed
    // the selector after the first composition.
    val calcTimeMs = remember {
        mutableStateOf(timestamp)
    }
    // Recomputed on every recomposition, but the remember blocks below have no keys and read it
    // only once. A later change to the timestamp argument therefore does not reset the picker.
    val time = getTimeByStamp(timestamp)
    // The index order 0 to 4 is read here as year, month, day, hour, minute, matching the
    // reseeding in the effect below.
    val y = remember {
        mutableStateOf(time[0])
    }
    val m = remember {
        mutableStateOf(time[1])
    }
    val d = remember {
        mutableStateOf(time[2])
    }
    val h = remember {
        mutableStateOf(time[3])
    }
    val min = remember {
        mutableStateOf(time[4])
    }
    // Held in a MutableState so the effect can swap in a whole new selector state object, which
    // the WDateTimeSelector calls below then receive.
    val dateState = remember {
        mutableStateOf(
            WDateTimeSelectorState(
                defaultYear = y.value,
                defaultMonth = m.value,
                defaultDay = d.value,
                defaultHour = h.value,
                defaultMinute = min.value
            )
        )
    }

    // Also runs on first composition, when calcTimeMs still equals timestamp, rebuilding a state
    // with the same values. Assigning a value equal to the current one does not rerun it.
    LaunchedEffect(calcTimeMs.value) {
        val time = getTimeByStamp(calcTimeMs.value)
        y.value = time[0]
        m.value = time[1]
        d.value = time[2]
        h.value = time[3]
        min.value = time[4]
        // Replacing the object discards anything the user had scrolled to in either tab.
        dateState.value = WDateTimeSelectorState(
            defaultYear = y.value,
            defaultMonth = m.value,
            defaultDay = d.value,
            defaultHour = h.value,
            defaultMinute = min.value
        )
    }

    // The selector's month is 1-based, Calendar's is 0-based.
    fun getMill(
        year: MutableState<Int>,
        month: MutableState<Int>,
        day: MutableState<Int>,
        hour: MutableState<Int>,
        minute: MutableState<Int>
    ): Long {
        // Calendar is lenient by default, so out-of-range parts roll over instead of throwing.
        // Seconds are forced to 0. For example, a selector month of 3 becomes Calendar month index
        // 2.
        return Calendar.getInstance().apply {
            set(
                year.value,
                month.value - 1,
                day.value,
                hour.value,
                minute.value,
                0
            )
        }.timeInMillis
    }


    // A fixed 282dp card centered in the enclosing BoxScope, sized vertically by its content.
    Column(
        modifier = Modifier
            .width(282.dp)
            .wrapContentHeight()
            .align(Alignment.Center)
            .background(color = Color.White, shape = RoundedCornerShape(15.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This weighted box and the weighted Spacer on the other side take equal shares, which
            // keeps the title centered.
            Box(modifier = Modifier.weight(1f)) {
                Text(
                    "现在", modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterStart)
                        .background(lightAppColor, RoundedCornerShape(10.dp))
                        .border(1.dp, ThisTheme.colors.appColor, RoundedCornerShape(10.dp))
                        .padding(horizontal = 10.dp, vertical = 5.dp)
                        .noRippleClickable {
                            // Only restarts the effect above; nothing is reported to afterChange
                            // until confirm is tapped.
                            calcTimeMs.value = System.currentTimeMillis()
                        },
                    style = ThisTheme.textStyle.sp12.appColor()
                )
            }

            Text("选择日期", style = ThisTheme.textStyle.sp16.appColor())

            Spacer(Modifier.weight(1f))
        }

        V(10)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The two tab colors are mirror images keyed on isTimeState, so exactly one tab shows
            // the solid appColor background.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(
                        if (isTimeState.value) lightAppColor else appColor,
                        RoundedCornerShape(10.dp)
                    )
                    .debouncedClickable { isTimeState.value = false },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "日期",
                    style = ThisTheme.textStyle.sp14.copy(color = if (isTimeState.value) appColor else Color.White)
                )
            }
            // Horizontal gap between the two tabs.
            H(25)
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(
                        if (isTimeState.value) appColor else lightAppColor,
                        RoundedCornerShape(10.dp)
                    )
                    .debouncedClickable {
                        isTimeState.value = true
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "时间",
                    style = ThisTheme.textStyle.sp14.copy(color = if (isTimeState.value) Color.White else appColor)
                )
            }
        }

        V(10)

        Box(modifier = Modifier.wrapContentHeight(), contentAlignment = Alignment.TopStart) {
            // Both branches pass the same dateState.value, so switching tabs changes only which
            // columns are visible, not the values held. The time branch hides seconds, and getMill
            // fixes seconds at 0 anyway.
            if (isTimeState.value) {
                WDateTimeSelector(
                    dateState.value, modifier = Modifier.padding(horizontal = 5.dp),
                    isShowDate = false, isShowTime = true, isShowSecond = false,
                    timeDividerString = Triple("时", "分", "秒"),
                    timeDividerTextStyle = AppThemeHolder.textStyle.sp12.appColor(),
                    selectedTextColor = AppThemeHolder.colorAssets.appColor,
                )
            } else {
                WDateTimeSelector(
                    dateState.value, modifier = Modifier.padding(horizontal = 5.dp),
                    dateDividerString = Triple("年", "月", "日"),
                    dateDividerTextStyle = AppThemeHolder.textStyle.sp12.appColor(),
                    isShowTime = false,
                    selectedTextColor = AppThemeHolder.colorAssets.appColor,
                )
            }
        }

        V(10)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cancel leaves afterChange uncalled, so any scrolling done in the selector is
            // dropped.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(lightAppColor, RoundedCornerShape(10.dp))
                    .debouncedClickable { dismiss.invoke() },
                contentAlignment = Alignment.Center
            ) {
                Text(text = "取消", style = ThisTheme.textStyle.sp14.copy(color = appColor))
            }

            // Horizontal gap between the cancel and confirm buttons.
            H(44)

            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(appColor, RoundedCornerShape(10.dp))
                    .debouncedClickable {
                        // Both tabs' fields are copied from the selector state, so a date picked
                        // before switching to 时间 is kept.
                        h.value = dateState.value.hour.toInt()
                        min.value = dateState.value.minute.toInt()
                        y.value = dateState.value.year.toInt()
                        m.value = dateState.value.month.toInt()
                        d.value = dateState.value.day.toInt()

                        // getMill reads the five states just written, so the result reflects the
                        // selector at the moment of the tap. This click does not call dismiss
                        // itself.
                        afterChange.invoke(getMill(y, m, d, h, min))
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(text = "确认", style = ThisTheme.textStyle.sp14.copy(color = Color.White))
            }
        }

        // Bottom spacing below the button row.
        V(10)

    }
}
