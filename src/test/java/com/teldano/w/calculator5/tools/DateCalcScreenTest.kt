package com.teldano.w.calculator5.tools

import android.view.View
import android.view.ViewGroup
import com.teldano.w.calculator5.tools.helper.DateCalcHelper
import com.teldano.w.weight.calendarPicker.timepicker.GregorianLunarCalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.GregorianCalendar

/** 日期计算: interval and workdays, date + days, solar to lunar, through the picker dialog. */
@RunWith(RobolectricTestRunner::class)
class DateCalcScreenTest : ToolTestBase() {

    private fun View.picker(): GregorianLunarCalendarView? = this as? GregorianLunarCalendarView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).picker() } }

    /** Opens the picker from [row], turns its wheels to the date, confirms. */
    private fun pick(row: String, year: Int, month: Int, day: Int) {
        click(row)
        val picker = rule.activity.window.decorView.picker()!!
        rule.runOnUiThread { picker.init(GregorianCalendar(year, month - 1, day)) }
        click("确认")
    }

    @Test
    fun jan1ToMar1_is60Days() {
        openTool("日期计算")
        pick("开始时间", 2024, 1, 1)
        pick("结束时间", 2024, 3, 1)
        assertTrue(shows("60"))
        // Mon 1 Jan to Fri 1 Mar, end excluded: 23 + 21 weekdays
        assertTrue(shows("44"))
    }

    @Test
    fun addDays_andLunarDate() {
        openTool("日期计算")
        pick("日期推算", 2024, 1, 1)
        click("间隔天数")
        type("60")
        click("确认")
        assertTrue(shows("2024年3月1日"))
        pick("日期转换", 2024, 2, 10)
        assertTrue(shows("农历二〇二四年正月初一"))
    }

    @Test
    fun nonNumericDayCount_isIgnored() {
        openTool("日期计算")
        pick("日期推算", 2024, 1, 1)
        click("间隔天数")
        type("abc")
        click("确认")
        // the count stays 0: the result is the picked date itself
        assertTrue(!shows("abc"))
        assertEquals(2, count("2024年1月1日"))
    }

    @Test
    fun workdays_withWeekendEnds() {
        fun workdays(from: Int, to: Int) = DateCalcHelper.getWorkdayTimeInDate(
            GregorianCalendar(2024, 0, from).time, GregorianCalendar(2024, 0, to).time)
        assertEquals(5, workdays(6, 15))   // Sat → Mon
        assertEquals(5, workdays(1, 6))    // Mon → Sat
        assertEquals(1, workdays(5, 6))    // Fri → Sat
        assertEquals(5, workdays(6, 13))   // Sat → Sat
        assertEquals(5, workdays(7, 14))   // Sun → Sun
    }
}
