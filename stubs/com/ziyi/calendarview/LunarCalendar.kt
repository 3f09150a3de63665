// Stand-in for com.ziyi.calendarview.LunarCalendar (not served by any registry): the lunar conversion is handed
// to cn.6tail:lunar (com.nlf.calendar), which is on the class path.
package com.ziyi.calendarview

import android.content.Context
import com.nlf.calendar.Solar

object LunarCalendar {
    /** The conversion needs no resources; kept for the callers. */
    @JvmStatic
    fun init(context: Context) {}

    /** Lunar date of the Gregorian [year]-[month]-[day] (month 1..12), e.g. "二〇二四年正月初一". */
    @JvmStatic
    fun getLunarStr(year: Int, month: Int, day: Int): String {
        val lunar = Solar.fromYmd(year, month, day).lunar
        return lunar.yearInChinese + "年" + lunar.monthInChinese + "月" + lunar.dayInChinese
    }
}
