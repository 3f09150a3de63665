// Stand-in for com.ziyi.calendarview.CalendarView (not served by any registry): the root view type of
// R.layout.view_calendar (ViewCalendarBinding); no caller uses any member of it, so it is a plain frame.
package com.ziyi.calendarview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
