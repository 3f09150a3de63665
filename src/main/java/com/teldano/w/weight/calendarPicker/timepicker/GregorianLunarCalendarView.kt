/*
 * A three-wheel date picker that shows the date as either Gregorian or lunar. The selected day is
 * always kept in calendar as a Gregorian date with no time of day. refresh rebuilds all three
 * wheels from it for the current mode, and onPicked reads the wheels back into calendar, refreshes
 * and tells the listener. init and reset set the date from outside and also notify, while
 * switching mode only redraws.
 */
package com.teldano.w.weight.calendarPicker.timepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.evlavo.basicdemo.databinding.ViewGregorianLunarCalendarBinding
import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarMonth
import com.nlf.calendar.LunarYear
import com.nlf.calendar.Solar
import com.nlf.calendar.util.LunarUtil
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * 公历/农历 年月日选择器: three wheels (year, month, day) on view_gregorian_lunar_calendar. The picked day is
 * always held as a Gregorian [Calendar]; lunar mode only changes what the wheels show and pick.
 */
class GregorianLunarCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    class CalendarData(val calendar: Calendar)

    fun interface OnDateChangedListener {
        fun onDateChanged(calendarData: CalendarData)
    }

    /**
     * Selected-text colour of the wheels in Gregorian mode; mThemeColorL is used in lunar mode. A
     * change to either takes effect at the next refresh.
     */
    var mThemeColorG: Int = 0xFF2E7DFF.toInt()
    var mThemeColorL: Int = 0xFFFF7A2E.toInt()
    var mNormalTextColor: Int = 0xFF777777.toInt()

    private val binding: ViewGregorianLunarCalendarBinding
    private var listener: OnDateChangedListener? = null
    private var lunarMode = false
    private var calendar: Calendar = today()
    // lunar months shown in month wheel (negative month = leap month, as in com.nlf.calendar)
    private var lunarMonths: List<LunarMonth> = emptyList()

    /**
     * The colours and calendar above are already set when this runs, since property initialisers
     * declared before the block run first. So the first refresh draws today in Gregorian mode.
     */
    init {
        orientation = HORIZONTAL
        binding = ViewGregorianLunarCalendarBinding.inflate(LayoutInflater.from(context), this)
        val onChange = android.widget.NumberPicker.OnValueChangeListener { _, _, _ -> onPicked() }
        binding.pickerYear.setOnValueChangedListener(onChange)
        binding.pickerMonth.setOnValueChangedListener(onChange)
        binding.pickerDay.setOnValueChangedListener(onChange)
        refresh()
    }

    fun setOnDateChangedListener(l: OnDateChangedListener) {
        listener = l
    }

    fun init(c: Calendar) {
        // Keeps only year, month and date, with the year clamped to 1901..2099. GregorianCalendar
        // is lenient by default, so a date missing from the clamped year rolls over, e.g. 29
        // February 2100 becomes 1 March 2099.
        calendar = GregorianCalendar(c.get(Calendar.YEAR).coerceIn(MIN_YEAR, MAX_YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE))
        refresh()
        notifyChanged()
    }

    /** Back to today. */
    fun reset() = init(today())

    /**
     * Only redraws the wheels; calendar is unchanged and the listener is not called.
     */
    fun toLunarMode() {
        if (lunarMode) return
        lunarMode = true
        refresh()
    }

    fun toGregorianMode() {
        if (!lunarMode) return
        lunarMode = false
        refresh()
    }

    private fun refresh() {
        val y = binding.pickerYear
        val m = binding.pickerMonth
        val d = binding.pickerDay
        listOf(y, m, d).forEach { it.setSelectedTextColor(if (lunarMode) mThemeColorL else mThemeColorG) }
        if (!lunarMode) {
            // Wheel indexes are zero-based: year 1901 is index 0, Calendar.MONTH is already 0..11,
            // and day n is index n - 1.
            y.show((MIN_YEAR..MAX_YEAR).map { "${it}年" }, calendar.get(Calendar.YEAR) - MIN_YEAR)
            m.show((1..12).map { "${it}月" }, calendar.get(Calendar.MONTH))
            d.show((1..calendar.getActualMaximum(Calendar.DATE)).map { "${it}日" }, calendar.get(Calendar.DATE) - 1)
        } else {
            val lunar = Solar.fromCalendar(calendar).lunar
            // Kept for onPicked, which needs to know which lunar month, leap months included, each
            // month-wheel index stood for.
            lunarMonths = LunarYear.fromYear(lunar.year).monthsInYear
            // lunar.month is negative in a leap month, so this picks the leap entry rather than
            // the normal month with the same number.
            val month = lunarMonths.first { it.month == lunar.month }
            y.show((MIN_YEAR..MAX_YEAR).map { "${it}年" }, lunar.year - MIN_YEAR)
            m.show(lunarMonths.map { (if (it.isLeap) "闰" else "") + LunarUtil.MONTH[Math.abs(it.month)] + "月" },
                lunarMonths.indexOf(month))
            d.show((1..month.dayCount).map { LunarUtil.DAY[it] }, lunar.day - 1)
        }
    }

    private fun NumberPickerView.show(values: List<String>, index: Int) {
        refreshByNewDisplayedValues(values.toTypedArray())
        // An index outside the new list is clamped into it, e.g. -1 selects the first entry.
        value = index.coerceIn(0, values.size - 1)
    }

    private fun onPicked() {
        val year = MIN_YEAR + binding.pickerYear.value
        val monthIndex = binding.pickerMonth.value
        // Turns wheel indexes back into numbers: year index 0 is 1901, and day index 0 is day 1.
        val day = binding.pickerDay.value + 1
        calendar = if (!lunarMode) {
            val first = GregorianCalendar(year, monthIndex, 1)
            // The day is capped at the month's length, e.g. the 31st carried into February 2023
            // becomes the 28th.
            GregorianCalendar(year, monthIndex, day.coerceAtMost(first.getActualMaximum(Calendar.DATE)))
        } else {
            // the month wheel belongs to the lunar year shown before the change; a new year keeps the month number
            val months = LunarYear.fromYear(year).monthsInYear
            // A month index past the stored list falls back to month 1.
            val picked = lunarMonths.getOrNull(monthIndex)?.month ?: 1
            // If the new year has no leap month with the picked number, the normal month with the
            // same absolute number is used.
            val month = months.firstOrNull { it.month == picked } ?: months.first { it.month == Math.abs(picked) }
            // The day is capped at the lunar month's day count before converting to the solar
            // date. solar.month is 1-based, hence the minus one.
            val solar = Lunar.fromYmd(year, month.month, day.coerceAtMost(month.dayCount)).solar
            GregorianCalendar(solar.year, solar.month - 1, solar.day)
        }
        // Redraws because the day count, or in lunar mode the month list, may differ for the new
        // date.
        refresh()
        notifyChanged()
    }

    private fun notifyChanged() {
        // Hands out a clone, so a listener that changes its calendar does not change the picker's
        // date.
        listener?.onDateChanged(CalendarData(calendar.clone() as Calendar))
    }

    private companion object {
        const val MIN_YEAR = 1901
        const val MAX_YEAR = 2099
        /**
         * Today's date at midnight, dropping the time fields that Calendar.getInstance carries.
         */
        fun today(): Calendar = Calendar.getInstance().let { GregorianCalendar(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DATE)) }
    }
}
