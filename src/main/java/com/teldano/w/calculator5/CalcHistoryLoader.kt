/*
 * Reads stored history for one pad mode and publishes it, grouped by timeStr, into the shared
 * state the list builder renders.
 */
package com.teldano.w.calculator5

import androidx.compose.runtime.MutableState
import io.solbevel.solution.logger.WLogUtil

internal class CalcHistoryLoader(
    private val historyList: MutableState<Map<String, List<CalcHistoryBean>>?>,
    private val padMode: Int,
)  {
    fun load() {
        historyList.value = com.teldano.w.calculator5.CalcHistory.loadHistory(padMode)
            .groupBy {
                it.timeStr
            }
        WLogUtil.d("计算记录：${padMode}, " + historyList.value?.size)
    }
}
