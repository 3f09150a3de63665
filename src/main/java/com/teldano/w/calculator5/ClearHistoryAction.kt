/*
 * Deletes the stored history for its pad mode, shows a toast, then nulls the shared list state.
 */
package com.teldano.w.calculator5

import androidx.compose.runtime.MutableState
import com.evlavo.utils.ToastUtil

internal class ClearHistoryAction(
    private val padMode: Int,
    private val root: FgtRoot,
    private val historyList: MutableState<Map<String, List<CalcHistoryBean>>?>,
) :(() -> Unit) {
    override fun invoke() {
        com.teldano.w.calculator5.CalcHistory.clearHistory(padMode)
        ToastUtil.s(root.requireContext(), "清空成功")
        // Setting null empties the rendered list without reloading from storage.
        historyList.value = null
    }

}
