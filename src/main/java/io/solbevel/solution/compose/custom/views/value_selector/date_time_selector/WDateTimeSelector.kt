/*
 * Shows a row of scrolling columns for picking a date, a time or both, and draws centre lines over
 * them. Each column gets its values, its own WValueSelectState and its default value from a
 * WDateTimeSelectorState. A LaunchedEffect watches the selected year and month and replaces
 * state.days whenever the number of days changes, so the day column follows the chosen month. Each
 * column goes through the private Item helper, which either hands the divider text to
 * WValueSelector as side content or draws it as a separate Text.
 */
package io.solbevel.solution.compose.custom.views.value_selector.date_time_selector

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import io.solbevel.solution.compose.custom.views.value_selector.WValueSelectState
import io.solbevel.solution.compose.custom.views.value_selector.WValueSelector
import io.solbevel.solution.compose.custom.views.value_selector.valueSelector_defaultSelectedTextColor
import io.solbevel.solution.compose.custom.views.value_selector.valueSelector_defaultSelectedTextSize
import io.solbevel.solution.compose.custom.views.value_selector.valueSelector_defaultTextColor
import io.solbevel.solution.compose.custom.views.value_selector.valueSelector_defaultTextSize1
import io.solbevel.solution.compose.custom.views.value_selector.valueSelector_defaultTextSize2
import io.solbevel.solution.compose.custom.views.value_selector.CenterLines
import io.solbevel.solution.compose.custom.views.value_selector.defLineColor

import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * @param [state] 状态
 * @param [dateDividerString] 日期分隔符（年月日）
 * @param [dateDividerTextStyle] 日期分隔符字体样式
 * @param [dateDividerPadding] 日期分隔符两边边距
 * @param [isShowDate] 是否显示日期
 * @param [isShowTime] 是否显示时间
 * @param [isShowSecond] 是否显示秒
 * @param [timeDividerString] 时间分隔符（时分秒）
 * @param [timeDividerTextStyle] 时间分隔符字体样式
 * @param [timeDividerPadding] 时间分隔符两边边距
 * @param [dividerClosest] 分隔符是否紧挨着生效
 * @param [isLoop] 是否循环滚动
 * @param [cacheSize] 缓存数量
 * @param [textSizes] 文本未选中的大小
 * @param [selectedTextSize] 文本选中的大小
 * @param [textColors] 文本未选中的颜色
 * @param [selectedTextColor] 文本选中的颜色
 * @param [lineColor] 线的颜色
 */
@ExperimentalFoundationApi
@Composable
fun WDateTimeSelector(
    state: WDateTimeSelectorState,
    modifier: Modifier = Modifier,
    dateDividerString: Triple<String, String, String> = Triple("", "", ""),
    dateDividerTextStyle: TextStyle = TextStyle.Default,
    dateDividerPadding: Dp = 2.dp,
    isShowDate: Boolean = true,
    isShowTime: Boolean = false,
    isShowSecond: Boolean = false,
    timeDividerString: Triple<String, String, String> = Triple("", "", ""),
    timeDividerTextStyle: TextStyle = dateDividerTextStyle,
    timeDividerPadding: Dp = dateDividerPadding,
    dividerClosest: Boolean = true,

    isLoop: Boolean = false,
    cacheSize: Int = 2,
    textSizes: ArrayList<TextUnit> = remember { arrayListOf(valueSelector_defaultTextSize2, valueSelector_defaultTextSize1) },
    selectedTextSize: TextUnit = valueSelector_defaultSelectedTextSize,
    textColors: ArrayList<Color> = remember { arrayListOf(valueSelector_defaultTextColor, valueSelector_defaultTextColor) },
    selectedTextColor: Color = valueSelector_defaultSelectedTextColor,
    lineColor: Color = defLineColor,
) {
    // Keyed on Unit, so this coroutine starts once when the composable enters composition and runs
    // until it leaves. It is not restarted if a different state instance is passed in later.
    LaunchedEffect(Unit) {
        // snapshotFlow runs this block again after changes to any Compose snapshot state it reads,
        // here whatever backs state.month and state.year. It emits the day count of the selected
        // month.
        snapshotFlow {
            // Months are compared as text, so they must be unpadded: "02" matches nothing listed
            // and gives 30. Leap years follow the Gregorian rule: year 4 gives 29, year 100 gives
            // 28 and year 400 gives 29. The year is parsed with toInt, which throws on text that
            // is not a number.
            when (state.month) {
                "2" ->/* 28/29 */
                    if (state.year.toInt() % 4 == 0 && state.year.toInt() % 100 != 0 || state.year.toInt() % 400 == 0) {
                        /* 闰年 */
                        29
                    } else {
                        28
                    }
                "1", "3", "5", "7", "8", "10", "12" ->
                    /* 31 */
                    31
                else ->
                    /* 30 */
                    30
            }
        }
            .distinctUntilChanged()
            .collect {
                // distinctUntilChanged lets only a changed count get here. Moving from month "1"
                // to "3" (31 and 31) leaves days alone, while moving to "4" rebuilds it as
                // "1".."30". The entries are unpadded, which the defaultDay lookup below relies
                // on.
                state.days = (1..it)
                    .map { it.toString() }
                    .toTypedArray()
            }
    }

    // The Box stacks CenterLines on top of the Row, so the lines are drawn over the columns rather
    // than beside them.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

        // Only the flags below decide which columns appear. Each column takes an equal weighted
        // share of the row width.
        Row(modifier = Modifier, Arrangement.Start, Alignment.Top) {

            if (isShowDate) {
                // The default index is remembered per state instance, so it is worked out once and
                // not on every recomposition. indexOf gives -1 when the default year is not in the
                // years array.
                Item(
                    values = state.years,
                    state = state.yearState,
                    defaultSelectIndex = remember(state) { state.years.indexOf(state.defaultYear.toString()) },

                    isLoop = isLoop,
                    cacheSize = cacheSize,
                    textSizes = textSizes,
                    selectedTextSize = selectedTextSize,
                    textColors = textColors,
                    selectedTextColor = selectedTextColor,
                    dividerClosest = dividerClosest,
                    divider = dateDividerString.first,
                    dividerStyle = dateDividerTextStyle,
                    dividerPadding = dateDividerPadding,

                    )

                // The month default must match the months entries exactly as text. The day count
                // computed above depends on those same strings.
                Item(
                    values = state.months,
                    state = state.monthState,
                    defaultSelectIndex = remember(state) { state.months.indexOf(state.defaultMonth.toString()) },
                    isLoop = isLoop,
                    cacheSize = cacheSize,
                    textSizes = textSizes,
                    selectedTextSize = selectedTextSize,
                    textColors = textColors,
                    selectedTextColor = selectedTextColor,
                    dividerClosest = dividerClosest,
                    divider = dateDividerString.second,
                    dividerStyle = dateDividerTextStyle,
                    dividerPadding = dateDividerPadding,
                )

                // The remembered index is looked up in the days array that exists at first
                // composition, before the effect above has run. The state must therefore start
                // with a days array that already contains defaultDay.
                Item(
                    values = state.days,
                    state = state.dayState,
                    defaultSelectIndex = remember(state) { state.days.indexOf(state.defaultDay.toString()) },
                    isLoop = isLoop,
                    cacheSize = cacheSize,
                    textSizes = textSizes,
                    selectedTextSize = selectedTextSize,
                    textColors = textColors,
                    selectedTextColor = selectedTextColor,
                    dividerClosest = dividerClosest,
                    divider = dateDividerString.third,
                    dividerStyle = dateDividerTextStyle,
                    dividerPadding = dateDividerPadding,
                )
            }

            // The time columns are independent of isShowDate, so a time-only picker comes from
            // isShowDate = false and isShowTime = true.
            if (isShowTime) {
                Item(
                    values = state.hours,
                    state = state.hourState,
                    defaultSelectIndex = remember(state) { state.hours.indexOf(state.defaultHour.toString()) },
                    isLoop = isLoop,
                    cacheSize = cacheSize,
                    textSizes = textSizes,
                    selectedTextSize = selectedTextSize,
                    textColors = textColors,
                    selectedTextColor = selectedTextColor,
                    dividerClosest = dividerClosest,
                    divider = timeDividerString.first,
                    dividerStyle = timeDividerTextStyle,
                    dividerPadding = timeDividerPadding,
                )

                Item(
                    values = state.minutes,
                    state = state.minuteState,
                    defaultSelectIndex = remember(state) { state.minutes.indexOf(state.defaultMinute.toString()) },
                    isLoop = isLoop,
                    cacheSize = cacheSize,
                    textSizes = textSizes,
                    selectedTextSize = selectedTextSize,
                    textColors = textColors,
                    selectedTextColor = selectedTextColor,
                    dividerClosest = dividerClosest,
                    divider = timeDividerString.second,
                    dividerStyle = timeDividerTextStyle,
                    dividerPadding = timeDividerPadding,

                    )

                // Nested inside isShowTime, so isShowSecond has no effect unless time is shown as
                // well.
                if (isShowSecond) {
                    Item(
                        values = state.seconds,
                        state = state.secondState,
                        defaultSelectIndex = remember(state) { state.seconds.indexOf(state.defaultSecond.toString()) },
                        isLoop = isLoop,
                        cacheSize = cacheSize,
                        textSizes = textSizes,
                        selectedTextSize = selectedTextSize,
                        textColors = textColors,
                        selectedTextColor = selectedTextColor,
                        dividerClosest = dividerClosest,
                        divider = timeDividerString.third,
                        dividerStyle = timeDividerTextStyle,
                        dividerPadding = timeDividerPadding,
                    )
                }

            }

        }

        // Placed after the Row in the Box, so it is drawn on top of the columns.
        CenterLines(lineColor = lineColor)
    }

}


/**
 * Builds one column. Its WValueSelector gets weight(1f) in the row, so all shown selectors split
 * the free width equally.
 */
@Composable
private fun RowScope.Item(
    values: Array<String>,
    state: WValueSelectState,
    defaultSelectIndex: Int = 0,
    isLoop: Boolean,
    cacheSize: Int,
    textSizes: ArrayList<TextUnit>,
    selectedTextSize: TextUnit,
    textColors: ArrayList<Color>,
    selectedTextColor: Color,
    dividerClosest: Boolean,
    divider: String,
    dividerStyle: TextStyle,
    dividerPadding: Dp
) {
    // With dividerPadding at its default of 2.dp, 2/3 rounds down to 0 spaces; 6.dp gives 2
    // spaces. The divider is passed as rightContent, so it scrolls with each value and sits right
    // beside it.
    if (dividerClosest) {
        // one space per 3dp of padding, placed left of the values
        val pad = " ".repeat((dividerPadding / 3.dp).toInt())

        WValueSelector(
            modifier = Modifier.weight(1f),
            value = values,
            state = state,
            defaultSelectIndex = defaultSelectIndex,
            leftContent = pad,
            rightContent = divider,
            isLoop = isLoop,
            cacheSize = cacheSize,
            textSizes = textSizes,
            selectedTextSize = selectedTextSize,
            textColors = textColors,
            selectedTextColor = selectedTextColor,
        )
    } else {

        // The divider is drawn as its own unweighted Text after the selector. It is measured at
        // its natural width and the weighted selectors share whatever width is left.
        WValueSelector(
            modifier = Modifier.weight(1f),
            value = values,
            state = state,
            defaultSelectIndex = defaultSelectIndex,
            isLoop = isLoop,
            cacheSize = cacheSize,
            textSizes = textSizes,
            selectedTextSize = selectedTextSize,
            textColors = textColors,
            selectedTextColor = selectedTextColor,
        )

        // Centred vertically in the row, with dividerPadding on both sides and dividerStyle as its
        // style.
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = dividerPadding),
            text = divider,
            style = dividerStyle
        )
    }
}
