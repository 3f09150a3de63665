// Stand-in for com.ziyi.calendarview.Calendar (a renamed CalendarView library, not served by any registry):
// only the members the date tool calls. month is 0-based, as its callers use it (java.util.Calendar numbering).
package com.ziyi.calendarview

import java.util.GregorianCalendar

class Calendar : Comparable<Calendar> {
    var year = 0
    var month = 0
    var day = 0

    /** Local midnight of this date. */
    val timeInMillis: Long
        get() = GregorianCalendar(year, month, day).timeInMillis

    override fun compareTo(other: Calendar): Int =
        compareValuesBy(this, other, { it.year }, { it.month }, { it.day })

    /** Days from [calendar] to this date (positive when this one is later). */
    fun differ(calendar: Calendar): Int {
        val dayMillis = 24 * 3600 * 1000L
        // UTC dates, so a daylight-saving change between the two cannot shave off an hour
        fun utcDays(c: Calendar) = java.util.Date.UTC(c.year - 1900, c.month, c.day, 0, 0, 0) / dayMillis
        return (utcDays(this) - utcDays(calendar)).toInt()
    }

    override fun toString() = "$year-${month + 1}-$day"
}
