// Stand-in for cn.carbswang.android:NumberPickerView (not served by any registry): a wheel of displayed values,
// here on the framework NumberPicker, with the members GregorianLunarCalendarView calls.
package cn.carbswang.android.numberpickerview.library

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.NumberPicker

class NumberPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NumberPicker(context, attrs) {

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    /** Shows [values] as the choices 0 until values.size, keeping the current index where it still fits. */
    fun refreshByNewDisplayedValues(values: Array<String>) {
        val old = value
        displayedValues = null
        minValue = 0
        maxValue = values.size - 1
        displayedValues = values
        value = old.coerceIn(0, values.size - 1)
    }

    fun setSelectedTextColor(color: Int) {
        if (Build.VERSION.SDK_INT >= 29) setTextColor(color)
    }
}
