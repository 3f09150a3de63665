/*
 * Holds the selection for a date-time picker made of six wheels: year, month, day, hour, minute
 * and second. Each WValueSelectState tracks a selected index into a matching array of label
 * strings. The init block moves every wheel to its default, the getters read the label at the
 * current index, and mill parses the six labels back into epoch milliseconds through Calendar. The
 * label arrays are Compose state, so assigning a new array notifies any composable that reads it.
 */
package io.solbevel.solution.compose.custom.views.value_selector.date_time_selector

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import io.solbevel.solution.compose.custom.views.value_selector.WValueSelectState
import java.util.Calendar

class WDateTimeSelectorState(
    internal val defaultYear: Int,
    internal val defaultMonth: Int,
    internal val defaultDay: Int,
    internal val defaultHour: Int = 0,
    internal val defaultMinute: Int = 0,
    internal val defaultSecond: Int = 0,
    minYear: Int = 1900,
    maxYear: Int = 2100
) {
    val yearState = WValueSelectState()
    val monthState = WValueSelectState()
    val dayState = WValueSelectState()

    /**
     * The range is inclusive on both ends, so the defaults give 201 labels, "1900" through "2100".
     */
    internal var years: Array<String> by mutableStateOf((minYear..maxYear).map { it.toString() }
        .toTypedArray())
    internal var months: Array<String> by mutableStateOf((1..12).map { it.toString() }.toTypedArray())
    internal var days: Array<String> by mutableStateOf((1..31).map { it.toString() }.toTypedArray())

    val hourState = WValueSelectState()
    val minuteState = WValueSelectState()
    val secondState = WValueSelectState()

    internal var hours: Array<String> by mutableStateOf((0 until 24).map { it.toString() }
        .toTypedArray())
    internal var minutes: Array<String> by mutableStateOf((0 until 60).map { it.toString() }
        .toTypedArray())
    internal var seconds: Array<String> by mutableStateOf((0 until 60).map { it.toString() }
        .toTypedArray())

    // Every wheel starts on its default, also the ones not shown yet (the time wheels while the date tab is open)
    init {
        // indexOf returns -1 when a default is not in its list, for example defaultYear 1850 with
        // minYear 1900, and coerceAtLeast(0) then puts that wheel on its first entry.
        yearState.selectIndex = years.indexOf(defaultYear.toString()).coerceAtLeast(0)
        monthState.selectIndex = months.indexOf(defaultMonth.toString()).coerceAtLeast(0)
        dayState.selectIndex = days.indexOf(defaultDay.toString()).coerceAtLeast(0)
        hourState.selectIndex = hours.indexOf(defaultHour.toString()).coerceAtLeast(0)
        minuteState.selectIndex = minutes.indexOf(defaultMinute.toString()).coerceAtLeast(0)
        secondState.selectIndex = seconds.indexOf(defaultSecond.toString()).coerceAtLeast(0)
    }

    /**
     * The getters return the label strings themselves, so callers get text such as "7" rather than
     * numbers.
     */
    val year get() = years[yearState.selectIndex]
    val month get() = months[monthState.selectIndex]
    val day get() = days[dayState.selectIndex]

    val hour get() = hours[hourState.selectIndex]
    val minute get() = minutes[minuteState.selectIndex]
    val second get() = seconds[secondState.selectIndex]

    /**
     * Calendar.getInstance uses the device's default time zone, so the same six selections give
     * different millisecond values in different zones.
     */
    val mill: Long
        get() {
            return Calendar.getInstance().apply {
                // Calendar months are zero-based, the displayed months start at 1
                set(year.toInt(), month.toInt() - 1, day.toInt(), hour.toInt(), minute.toInt(), second.toInt())
            }.timeInMillis
        }
}
